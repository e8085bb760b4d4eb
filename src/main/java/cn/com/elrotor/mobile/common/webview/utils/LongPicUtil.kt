package cn.com.elrotor.mobile.common.webview.utils

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import cn.com.elrotor.mobile.base.R

/**
 * Long poster pictures for sharing.
 */
object LongPicUtil {
    /** The empty poster (title, type, time, QR code and its caption), to be filled by the caller. */
    @JvmStatic
    fun createPosterView(activity: Activity): View =
        LayoutInflater.from(activity).inflate(R.layout.layout_share_poster, null)
}
