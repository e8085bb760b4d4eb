/*
 * Shows the unshown welcome ads and tells the host to close by setting a shared MutableState to 1.
 * A foreground listener stays registered while the composable is in composition, and if no ads
 * load, the flag is set at once.
 */
package cn.com.elrotor.mobile.wxhn.ad.view

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState

import cn.com.elrotor.composebase.foreground.ForegroundManager
import cn.com.elrotor.mobile.common.basicdata.welcome.WelcomeInstance
import cn.com.elrotor.mobile.common.db.tables.Welcome_ad

import java.util.ArrayList

@ExperimentalFoundationApi
@Composable
fun WelcomeComposable(finishNotifyEvent: MutableState<Int>, effect: WelcomePageEffect = WelcomePageEffect.CROSSFADE) {
    // Keyed on the state object, so one listener exists per flag and is removed when this leaves
    // composition.
    DisposableEffect(finishNotifyEvent) {
        val listener =  WelcomeForegroundListener(finishNotifyEvent)
        ForegroundManager.addListener(listener)
        onDispose {
            ForegroundManager.removeListener(listener)
        }
    }
    val welcomeAds = loadWelcomeAds()

    if (welcomeAds.isNotEmpty()) {
        WelcomeViewComposable(welcomeAds, finishNotifyEvent, effect)
    } else {
        // Set during composition; in AdActivity this triggers its LaunchedEffect, which finishes
        // the screen.
        finishNotifyEvent.value = 1
    }
}

fun loadWelcomeAds(): ArrayList<Welcome_ad> {
    val ads = arrayListOf<Welcome_ad>()

    try {
        // A failed cast or read lands in the catch, which leaves the list empty, so callers treat
        // errors as no ads.
        val unshownAds = WelcomeInstance.getUnshownAds() as ArrayList<Welcome_ad>
        if (unshownAds.isNotEmpty()) {
            ads.addAll(unshownAds)
        }
    } catch (e: Exception) {
        // 读取失败时返回空列表
    }

    return ads
}
