package cn.com.elrotor.mobile.common.basicdata.hotsearch

/** 热搜词列表已更新 */
class HotSearchListUpdateEvent
