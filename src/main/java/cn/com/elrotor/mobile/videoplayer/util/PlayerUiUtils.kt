/*
 * Screen helpers for the video player: fetch the window manager and read the screen width through
 * the shared Tools utility.
 */
package cn.com.elrotor.mobile.videoplayer.util

import android.content.Context
import android.view.WindowManager

import cn.com.elrotor.mobile.common.utils.Tools

/**
 * 视频播放器UI工具类
 */
object PlayerUiUtils {
    /**
     * 获取WindowManager，获取不到时返回null
     */
    fun getWindowManager(context: Context): WindowManager? {
        // A null result from getSystemService passes through the nullable cast as null, while a
        // non-WindowManager value would throw ClassCastException.
        return context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
    }

    /**
     * 获取屏幕宽度
     */
    fun getScreenWidth(context: Context): Int {
        return Tools.getScreenWidth(context)
    }
}
