package cn.com.elrotor.mobile.common.views.marqueeview

import android.content.Context

object Utils {
    /** A size in pixels as scaled pixels (sp) under the context's font scale. */
    @JvmStatic
    fun px2sp(context: Context, pxValue: Float): Float =
        pxValue / context.resources.displayMetrics.scaledDensity
}
