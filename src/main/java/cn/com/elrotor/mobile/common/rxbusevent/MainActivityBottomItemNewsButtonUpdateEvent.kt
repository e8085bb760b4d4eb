package cn.com.elrotor.mobile.common.rxbusevent

/**
 * 更新底部新闻按钮：showBackTop 是否显示回到顶部，needUpdateNewsCount 是否刷新新闻数，from 来源页面
 */
class MainActivityBottomItemNewsButtonUpdateEvent(
    val showBackTop: Boolean,
    val needUpdateNewsCount: Boolean,
    val from: String
)
