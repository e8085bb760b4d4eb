package cn.com.elrotor.mobile.common.rxbusevent

/**
 * 扫码结果文本
 */
class ScanEvent(val result: String)
