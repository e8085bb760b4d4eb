/*
 * Holds the tab index for the audio-visual page in one process-wide variable.
 */
package cn.com.elrotor.mobile.common.services.xhnmedia

/**
 * 视听页的跳转参数：打开时选中的子页（0 为第一页）
 */
object XhnmediaRouter {
    @JvmStatic
    var tabNo = 0
}
