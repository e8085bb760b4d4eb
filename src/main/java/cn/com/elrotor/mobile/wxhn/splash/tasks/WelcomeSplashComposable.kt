package cn.com.elrotor.mobile.wxhn.splash.tasks

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.splashactivity.SplashViewModel
import cn.com.elrotor.mobile.wxhn.ad.view.WelcomeComposable

/**
 * Draws the app's welcome background with the welcome ads (WelcomeComposable) over it. The splash
 * ends once WelcomeComposable asks to finish (skip, last page, a tap on a link, or no ad at all).
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun WelcomeSplashComposable(splashViewModel: SplashViewModel) {
    // 0 while the ads show, 1 once they ask to finish, as in AdActivity.
    val finishEvent = remember { mutableIntStateOf(0) }
    ComposeBaseApplication.instance!!.getThemeBackgroundDrawable {}
    WelcomeComposable(finishEvent)
    LaunchedEffect(splashViewModel, finishEvent.value) {
        if (finishEvent.value == 1) {
            SplashViewModelTask(splashViewModel).invoke()
        }
    }
}
