/*
 * The page text is parsed once: "2" gives pageIndex 2, while "" or "abc" gives -1.
 */
package cn.com.elrotor.composebase.splashactivity.rxbusevent

/**
 * 跳转到底部导航栏的某一项（route），page 为该项内要显示的页码；page 为空或不是数字时只切换底部导航栏
 */
class JumpToNavigationItemEvent(val route: String, page: String) {
    val pageIndex: Int = page.toIntOrNull() ?: -1
}
