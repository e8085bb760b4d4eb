package cn.com.elrotor.mobile.common.rxbusevent

/**
 * 目击列表的投稿按钮状态：1 列表在顶部附近，0 已向下滚动
 */
class WitnessSubmitStateEvent(val state: Int)
