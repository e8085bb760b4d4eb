package cn.com.elrotor.mobile.wxhn.scheme

/**
 * 需要在启动页中处理的 scheme 链接
 */
class SchemeEvent(val url: String)
