/*
 * Reads the screen width and height in pixels from a context's display metrics; a null context
 * falls back to Resources.getSystem().
 */
package cn.com.elrotor.mobile.base.util

import android.content.Context

/**
 * 屏幕尺寸（像素）
 */
object ScreenUtils {
    fun getScreenWidth(context: Context?): Int =
        (context?.resources ?: android.content.res.Resources.getSystem()).displayMetrics.widthPixels

    fun getScreenHeight(context: Context?): Int =
        (context?.resources ?: android.content.res.Resources.getSystem()).displayMetrics.heightPixels
}
