/*
 * Holds a clamped timeline snapshot. setPendingSeekPositionMs forwards to the callback, and
 * commitPendingSeek seeks the controller to any pending position, then clears it.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo

import androidx.compose.runtime.Stable

import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerController

@Stable
class BenDetailOverlayTimelineState(
    val durationMs: Long,
    val positionMs: Long,
    val pendingSeekPositionMs: Long?,
    private val controller: VideoPlayerController,
    private val onPendingSeekPositionMsChange: (Long?) -> Unit,
) {
    fun commitPendingSeek() {
        pendingSeekPositionMs?.let(controller::seekTo)
        setPendingSeekPositionMs(null)
    }

    fun setPendingSeekPositionMs(positionMs: Long?) {
        onPendingSeekPositionMsChange(positionMs)
    }
}
