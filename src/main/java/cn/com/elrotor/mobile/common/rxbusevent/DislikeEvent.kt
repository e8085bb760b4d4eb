package cn.com.elrotor.mobile.common.rxbusevent

/**
 * 对某条内容点了不感兴趣：id 为内容 id，data 为该条内容
 */
class DislikeEvent(val id: String?, val data: Any?)
