/*
 * Watches the view model's jump event and navigates to its route as a single-top destination that
 * saves and restores state. Once the back stack shows that route, it waits one frame and posts a
 * page-index event on RxBus. Two remembered states carry the pending route and page index from the
 * first effect to the second. Nothing happens while the view model has no controller.
 */
package cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.navigation.compose.currentBackStackEntryAsState
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.splashactivity.SplashViewModel
import cn.com.elrotor.composebase.splashactivity.rxbusevent.JumpToNavigationItemEvent
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.rxbusevent.JumpToNavigationItemPageIndexEvent

/**
 * function:用来控制窗台栏跳转功能
 */
@Composable
internal fun BottomNavigationItemJumpComposable(viewModel: SplashViewModel) {
    val navHostController = viewModel.navController
    navHostController?.let { navController ->
        val currentBackStackEntry by navController.currentBackStackEntryAsState()
        val route = currentBackStackEntry?.destination?.route
        var jumpRoute: String? by remember { mutableStateOf(null) }
        var jumpEvent: JumpToNavigationItemPageIndexEvent? by remember { mutableStateOf(null) }
        // Reading the value here keys the first effect to each new jump event.
        val splashEvent = viewModel.jumpEvent.value
        LaunchedEffect(splashEvent) {
            val event = viewModel.jumpEvent.value
            if (event.route.isNotEmpty()) {
                navController.navigate(event.route) {
                    // Popping up to the start destination keeps only that destination below the
                    // new one, saving the state of whatever is popped.
                    navController.graph.startDestinationRoute?.let { startRoute ->
                        popUpTo(startRoute) {
                            saveState = true
                        }
                    }
                    launchSingleTop = true
                    // 如果栈里面存在这个页面就恢复数据
                    restoreState = true
                }
                // A negative index clears any pending page jump, so a stale one is not posted for
                // this route.
                if (event.pageIndex >= 0) {
                    jumpRoute = event.route
                    jumpEvent = JumpToNavigationItemPageIndexEvent(
                        event.route,
                        event.pageIndex
                    )
                } else {
                    jumpRoute = null
                    jumpEvent = null
                }
            }
            // Resetting to an empty route lets a later request for the same route count as a
            // change; the empty route then passes the check above without navigating.
            if (event.route != "") {
                viewModel.jumpEvent.value = JumpToNavigationItemEvent("", "")
            }

        }
        // The current route is a key, so this reruns when navigation actually finishes.
        LaunchedEffect(route, jumpRoute, jumpEvent) {
            if (jumpRoute == null) return@LaunchedEffect
            val pageIndexEvent = jumpEvent ?: return@LaunchedEffect
            // 如果此刻页面已经完成跳转
            if (route == jumpRoute) {
                // 等待一帧后再发送页码跳转事件
                withFrameNanos { }
                RxBus.getDefault()
                    .post(pageIndexEvent)
                // Clearing both means the page event is posted once per jump.
                jumpRoute = null
                jumpEvent = null
            }
        }
    }
}
