package cn.com.elrotor.mobile.common.webview

/**
 * 网页的刷新方式：NONE 不能下拉刷新，NORMAL_REFRESH_LAYOUT 下拉刷新（enableRefresh 为 true 时）
 */
enum class VocWebViewRefreshType {
    NONE,
    NORMAL_REFRESH_LAYOUT
}
