package cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.rxbusevent

/**
 * 底部导航栏跳转完成后，通知 navigationItem 对应的页面切换到第 pageIndex 页
 */
class JumpToNavigationItemPageIndexEvent(val navigationItem: String, val pageIndex: Int)
