package cn.com.elrotor.mobile.common.basicdata.channeltag

/**
 * 频道标签单例
 */
object ChannelTagInstance
