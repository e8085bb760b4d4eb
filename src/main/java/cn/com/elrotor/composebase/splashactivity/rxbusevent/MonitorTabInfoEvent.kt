package cn.com.elrotor.composebase.splashactivity.rxbusevent

/**
 * 底部导航栏点击统计事件
 */
class MonitorTabInfoEvent(val channelName: String)
