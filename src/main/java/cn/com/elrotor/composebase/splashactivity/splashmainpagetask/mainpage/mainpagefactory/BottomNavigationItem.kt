/*
 * Contract for one bottom-bar entry, loaded through ServiceLoader and sorted by route in
 * ServiceMainComposableFactory, so route also fixes the tab's position. barColor and isDarkBar
 * return State so the bar recolours when they change, and icon and Content get the tab's shared
 * selected state.
 */
package cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.Lifecycle

/**
 * 底部导航栏的一项：route 是它在导航图中的路由，Content 是它的页面
 */
interface BottomNavigationItem {
    val route: String

    /** 底部导航栏标签文字 */
    val title: String

    /** 选中本项时底部导航栏的背景颜色 */
    fun barColor(): State<Color>

    /** 选中本项时底部导航栏是否为深色（深色时系统栏用浅色图标） */
    fun isDarkBar(): State<Boolean>

    /** 图标，selected 为本项是否被选中 */
    fun icon(selected: MutableState<Boolean>): @Composable () -> Unit

    /** 点击本项，selected 为点击前本项是否已被选中 */
    fun onTabClick(selected: Boolean)

    @Composable
    fun Label(selected: Boolean)

    /** 本项的页面；splashActivityLifecycle 为 SplashActivity 最近的生命周期事件 */
    @Composable
    fun Content(isSelected: MutableState<Boolean>, splashActivityLifecycle: State<Lifecycle.Event>)
}
