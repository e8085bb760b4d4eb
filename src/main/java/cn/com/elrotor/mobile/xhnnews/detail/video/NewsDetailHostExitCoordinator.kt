/*
 * Thin facade for the detail screen's exit path; every method except isVideoPlaying delegates to
 * NewsDetailFloatWindowCoordinator, which owns the pending permission state.
 */
package cn.com.elrotor.mobile.xhnnews.detail.video

import android.app.Activity
import android.content.Intent
import cn.com.elrotor.mobile.common.db.tables.News_detail
import cn.com.elrotor.mobile.xhnnews.video.NewsSceneVideoRuntime

internal object NewsDetailHostExitCoordinator {
    fun isVideoPlaying(): Boolean {
        return NewsSceneVideoRuntime.INSTANCE.invokeIfEnabled()
    }

    fun resumeOverlayRequest(activity: Activity) {
        NewsDetailFloatWindowCoordinator.resumePendingRequest(activity)
    }

    fun canFloatPlayback(
        newsDetail: News_detail?,
        matchesCurrentNews: Boolean
    ): Boolean {
        return NewsDetailFloatWindowCoordinator.canFloatVideo(newsDetail, matchesCurrentNews)
    }

    fun tryFloatWindowOnExit(
        activity: Activity,
        allowFloatWindow: Boolean,
        newsDetail: News_detail?,
        handoffCurrentPlayback: () -> Unit,
        launchOverlayPermission: (Intent) -> Unit
    ): Boolean {
        // False lets the caller go on with a normal exit; true means either the floating window
        // took over and finished the activity, or the overlay permission flow has started.
        if (!allowFloatWindow) return false
        return NewsDetailFloatWindowCoordinator.startFloatWindow(
            activity = activity,
            newsDetail = newsDetail,
            handoffCurrentPlayback = handoffCurrentPlayback,
            launchOverlayPermission = launchOverlayPermission
        )
    }

}
