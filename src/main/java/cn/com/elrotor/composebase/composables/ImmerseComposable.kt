/*
 * Styles the status bar and navigation bar for a composable screen, then draws its content. The
 * window settings run in a SideEffect, so they are applied again after every successful
 * recomposition with the latest arguments. ImmerseComposableWeb3 passes one light flag for both
 * bars.
 */
package cn.com.elrotor.composebase.composables

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * 沉浸式页面：状态栏颜色与前景样式、导航栏前景样式；fullScreen 时隐藏导航栏（滑动时临时显示）
 */
@Composable
fun ImmerseComposable(
    isLightStatusBar: Boolean,
    isLightNavigationBar: Boolean,
    statusBarColor: Int = 0,
    fullScreen: Boolean = false,
    content: @Composable () -> Unit
) {
    val view = LocalView.current
    SideEffect {
        // When the view's context is not an Activity there is no window, so styling is skipped but
        // content still draws.
        val window = (view.context as? Activity)?.window ?: return@SideEffect
        window.statusBarColor = statusBarColor
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        // A true value asks for dark icons, for use over a light background.
        controller.isAppearanceLightStatusBars = isLightStatusBar
        controller.isAppearanceLightNavigationBars = isLightNavigationBar
        if (fullScreen) {
            controller.hide(WindowInsetsCompat.Type.navigationBars())
            // A swipe from the edge shows the hidden bar only for a moment.
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } else {
            // Shows the bar again, which undoes an earlier fullScreen call on the same window.
            controller.show(WindowInsetsCompat.Type.navigationBars())
        }
    }
    content()
}

/**
 * 沉浸式页面（状态栏、导航栏同一种前景样式）
 */
@Composable
fun ImmerseComposableWeb3(isLightBar: Boolean, content: @Composable () -> Unit) {
    ImmerseComposable(isLightBar, isLightBar, content = content)
}
