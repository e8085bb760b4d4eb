package cn.com.elrotor.mobile.common.basicdata.usergrow.todaysign

/**
 * 今日签到状态已更新（或请求失败）
 */
class TodaySignUpdateEvent(val type: Int)
