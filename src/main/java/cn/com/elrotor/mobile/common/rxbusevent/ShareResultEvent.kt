package cn.com.elrotor.mobile.common.rxbusevent

/**
 * 分享结果：1 成功，-1 失败，2 取消
 */
class ShareResultEvent(val result: Int)
