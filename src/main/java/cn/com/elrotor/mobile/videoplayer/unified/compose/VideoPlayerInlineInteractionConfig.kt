/*
 * Inline interaction settings, disabled with no tap action by default.
 */
package cn.com.elrotor.mobile.videoplayer.unified.compose

data class VideoPlayerInlineInteractionConfig(
    val enabled: Boolean = false,
    val tapAction: VideoPlayerInlineTapAction = VideoPlayerInlineTapAction.None,
)
