/*
 * Base for bottom navigation items: it draws the icon and label, holds the bar's dark flag and
 * color as Compose state, and gives subclasses helpers to jump to their own tab and to host a
 * Fragment page. setDarkBar updates both states together, so the label color and the bar color
 * always match.
 */
package cn.com.elrotor.mobile.wxhn.splash.navigationitems

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.compose.viewModel
import cn.com.elrotor.composebase.dimen.adaptiveDp
import cn.com.elrotor.composebase.splashactivity.SplashViewModel
import cn.com.elrotor.composebase.splashactivity.rxbusevent.JumpToNavigationItemEvent
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.interoperability.FragmentView
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory.BottomNavigationItem

/**
 * 底部导航栏的一项：图标（选中/未选中两张图）与文字，页面由各模块的服务提供；
 * 服务还没有实现时本项的页面为空，导航栏照常显示本项
 */
abstract class BaseNavigationItem(
    override val route: String,
    override val title: String,
    private val iconNormal: Int,
    private val iconSelected: Int
) : BottomNavigationItem {
    /** 深色导航栏（例如视频页选中深色栏目时） */
    protected val darkBar = mutableStateOf(false)
    /**
     * Kept in step with darkBar by setDarkBar: black when dark, white otherwise.
     */
    private val barColor = mutableStateOf(Color.White)

    override fun barColor(): State<Color> = barColor

    override fun isDarkBar(): State<Boolean> = darkBar

    protected fun setDarkBar(isDark: Boolean) {
        darkBar.value = isDark
        barColor.value = if (isDark) Color.Black else Color.White
    }

    /**
     * selected.value is read inside the composable, so the icon recomposes when the state flips.
     */
    override fun icon(selected: MutableState<Boolean>): @Composable () -> Unit = {
        Image(
            painter = painterResource(if (selected.value) iconSelected else iconNormal),
            contentDescription = null,
            modifier = Modifier.size(adaptiveDp(24))
        )
    }

    /**
     * Tab clicks do nothing by default; subclasses can override this.
     */
    override fun onTabClick(selected: Boolean) {
    }

    @Composable
    override fun Label(selected: Boolean) {
        Text(
            text = title,
            fontSize = 11.sp,
            color = when {
                // Selection wins over the dark bar: a selected label always uses SELECTED_COLOR,
                // an unselected one is white on a dark bar and NORMAL_COLOR otherwise.
                selected -> SELECTED_COLOR
                darkBar.value -> Color.White
                else -> NORMAL_COLOR
            }
        )
    }

    /**
     * 切换到本项，page 为本项页面内要显示的页码（空为只切换）
     */
    @Composable
    protected fun rememberJumpToThis(): (page: String) -> Unit {
        val splashViewModel = viewModel<SplashViewModel>()
        // Each call puts a new JumpToNavigationItemEvent with this item's route and the page into
        // the shared SplashViewModel's jumpEvent state.
        return { page -> splashViewModel.jumpEvent.value = JumpToNavigationItemEvent(route, page) }
    }

    /**
     * 以 Fragment 为页面的项；fragment 为 null（提供它的服务还没有实现）时页面为空
     */
    @Composable
    protected fun FragmentContent(fragment: () -> Fragment?) {
        // remember calls the provider once while this stays in composition, so recompositions
        // reuse the same Fragment.
        val page = remember { fragment() }
        if (page == null) {
            Box(Modifier.fillMaxSize())
            return
        }
        // FragmentView hosts the remembered Fragment inside Compose, filling the page.
        AndroidView(factory = { context -> FragmentView(context, page) }, modifier = Modifier.fillMaxSize())
    }

    companion object {
        val SELECTED_COLOR = Color(0xFFD71F26)
        val NORMAL_COLOR = Color(0xFF9A9A9A)
    }
}
