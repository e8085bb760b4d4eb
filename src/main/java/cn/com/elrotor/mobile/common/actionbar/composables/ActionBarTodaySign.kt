/*
 * Sign-in entry for the action bar, plus the functions behind it. The composable registers a
 * TodaySignLifecycleObserver on the current lifecycle and draws an icon and a label from provider
 * objects. todaySignText and todaySignIcon both read TodaySign's sign state, so the label and icon
 * always agree. todaySign refreshes that state when the user is logged in and starts login
 * otherwise; onLifecycleEvent refreshes it on resume.
 */
package cn.com.elrotor.mobile.common.actionbar.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Event
import androidx.compose.material.icons.filled.EventAvailable
import androidx.compose.material3.Icon
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.mobile.common.basicdata.usergrow.todaysign.TodaySign
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.services.SPIInstance

/** 签到：显示今天是否已签到；未登录时点击去登录，已登录时点击刷新签到状态。回到页面时刷新签到状态 */
@Composable
fun ActionBarTodaySign() {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on the lifecycle: if the owner changes, the old observer is removed and a new one is
    // added. onDispose removes it when the bar leaves composition, so it gets no events
    // afterwards.
    DisposableEffect(lifecycle) {
        val observer = TodaySignLifecycleObserver()
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .padding(8.dp)
            .clickable { TodaySignProvider().invoke() }
    ) {
        Icon(provided<ImageVector>(TodaySignIconProvider()), null, tint = actionBarIconColor(true), modifier = Modifier.size(18.dp))
        Text(text = provided<String>(TodaySignTextProvider()), fontSize = 14.sp, color = actionBarIconColor(true))
    }
}

/**
 * The login state is read from SharedPreferencesTools at tap time, not captured when the bar is
 * drawn.
 */
fun todaySign(): Any? =
    if (SharedPreferencesTools.isLogin()) TodaySign.refresh()
    else SPIInstance.loginService.startLogin(ComposeBaseApplication.instance)

fun todaySignText(): String = if (TodaySign.getSignState().value) "已签到" else "签到"

fun todaySignIcon(): ImageVector = if (TodaySign.getSignState().value) Icons.Filled.EventAvailable else Icons.Filled.Event

/** 页面回到前台时（可能刚在别处签了到）重新取签到状态 */
fun onLifecycleEvent(source: LifecycleOwner, event: Lifecycle.Event) {
    // Only ON_RESUME counts, and only for a logged-in user; any other event, or a logged-out user,
    // sends no refresh.
    if (event == Lifecycle.Event.ON_RESUME && SharedPreferencesTools.isLogin()) TodaySign.refresh()
}
