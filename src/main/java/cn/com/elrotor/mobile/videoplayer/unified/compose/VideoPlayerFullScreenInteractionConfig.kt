/*
 * Full-screen interaction settings: by default there is no tap action, controls start hidden, and
 * auto-hide is off.
 */
package cn.com.elrotor.mobile.videoplayer.unified.compose

data class VideoPlayerFullScreenInteractionConfig(
    val tapAction: VideoPlayerFullScreenTapAction = VideoPlayerFullScreenTapAction.None,
    val showControlsOnEnterFullScreen: Boolean = false,
    val autoHideControlsDelayMs: Long = 0L,
    val autoHideControlsWhenPlaying: Boolean = false,
)
