package cn.com.elrotor.mobile.common.basicdata.hotsearch

/**
 * 热搜词单例
 */
object HotSearchInstance
