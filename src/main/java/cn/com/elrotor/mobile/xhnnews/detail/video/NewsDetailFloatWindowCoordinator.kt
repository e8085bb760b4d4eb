/*
 * Decides whether a news detail's video may continue in a floating window and performs the
 * hand-off, asking for overlay permission when it is missing. startFloatWindow takes its payload
 * from NewsDetailPlaybackRuntimeRegistry. With permission it shows the window and finishes the
 * activity; without it, the payload goes into the singleton's single pending slot and the
 * permission dialog opens. resumePendingRequest retries that saved payload once, and cancelling
 * the dialog clears it.
 */
package cn.com.elrotor.mobile.xhnnews.detail.video

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import cn.com.elrotor.mobile.common.beans.VideoPackage
import cn.com.elrotor.mobile.common.customview.NewsType
import cn.com.elrotor.mobile.common.db.tables.News_detail
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.services.VideoFloatWindowPayload
import cn.com.elrotor.mobile.common.utils.Tools

internal object NewsDetailFloatWindowCoordinator {
    private data class PendingOverlayPermissionRequest(
        val payload: VideoFloatWindowPayload
    )

    /**
     * Holds at most one request; a second startFloatWindow without permission overwrites the
     * first.
     */
    private var pendingPermissionRequest: PendingOverlayPermissionRequest? = null

    fun resetPendingRequest() {
        pendingPermissionRequest = null
    }

    fun resumePendingRequest(activity: Activity) {
        val pendingRequest = pendingPermissionRequest ?: return
        // Cleared before the check, so the payload is tried only once: if permission is still
        // missing, it is dropped rather than kept.
        pendingPermissionRequest = null
        if (Settings.canDrawOverlays(activity)) {
            showFloatWindow(activity, pendingRequest.payload)
        }
    }

    /**
     * True only for a non-null detail that matches the current news or has the DETAIL_VIDEO type,
     * and whose parsed video url the service accepts.
     */
    fun canFloatVideo(
        newsDetail: News_detail?,
        matchesCurrentNews: Boolean
    ): Boolean {
        newsDetail ?: return false
        if (!shouldUseFloatWindow(newsDetail, matchesCurrentNews)) {
            return false
        }
        return SPIInstance.videoFloatWindowService.isVideoUrl(extractVideoUrl(newsDetail))
    }

    fun startFloatWindow(
        activity: Activity,
        newsDetail: News_detail?,
        handoffCurrentPlayback: () -> Unit,
        launchOverlayPermission: (Intent) -> Unit
    ): Boolean {
        val payload = buildFloatPayload(newsDetail) ?: return false
        val finalPayload = payload.copy(handoffAction = handoffCurrentPlayback)
        return if (Settings.canDrawOverlays(activity)) {
            showFloatWindow(activity, finalPayload)
        } else {
            pendingPermissionRequest = PendingOverlayPermissionRequest(
                payload = finalPayload
            )
            requestOverlayPermission(activity, launchOverlayPermission)
            // Returns true while the permission flow is pending, so the caller treats the exit as
            // handled even though no window is shown yet.
            true
        }
    }

    private fun shouldUseFloatWindow(
        newsDetail: News_detail,
        matchesCurrentNews: Boolean
    ): Boolean {
        return matchesCurrentNews || newsDetail.news_type == NewsType.DETAIL_VIDEO.flag.toInt()
    }

    private fun buildFloatPayload(newsDetail: News_detail?): VideoFloatWindowPayload? {
        if (Tools.isFloatVideoDisabled()) return null
        return NewsDetailPlaybackRuntimeRegistry.buildFloatPayload(newsDetail)
    }

    private fun showFloatWindow(activity: Activity, payload: VideoFloatWindowPayload): Boolean {
        val shown = SPIInstance.videoFloatWindowService.handoffToFloatWindow(activity, payload)
        if (shown) {
            // Finishing only after a successful hand-off leaves the detail screen open when the
            // service refuses.
            activity.finish()
        }
        return shown
    }

    private fun requestOverlayPermission(
        activity: Activity,
        launchOverlayPermission: (Intent) -> Unit
    ) {
        SPIInstance.videoFloatWindowService.showOverlayPermissionDialog(activity, {
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.packageName)
            )
            launchOverlayPermission(intent)
        }) { resetPendingRequest() }
    }

    private fun extractVideoUrl(newsDetail: News_detail): String? {
        // Parse errors and blank urls both become null, so a malformed video field makes
        // canFloatVideo pass null to isVideoUrl instead of throwing.
        return runCatching { VideoPackage.parser(newsDetail.video).video?.url.orEmpty() }
            .getOrNull()
            ?.takeIf { it.isNotBlank() }
    }
}
