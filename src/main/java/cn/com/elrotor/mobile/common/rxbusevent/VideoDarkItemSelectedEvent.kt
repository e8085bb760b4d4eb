package cn.com.elrotor.mobile.common.rxbusevent

/**
 * 视频页是否选中了深色风格的栏目
 */
class VideoDarkItemSelectedEvent(val isDark: Boolean)
