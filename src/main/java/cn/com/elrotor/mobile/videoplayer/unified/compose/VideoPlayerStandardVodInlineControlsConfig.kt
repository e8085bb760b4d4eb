/*
 * Holds immutable inline control settings, off by default; speed taps go to a no-argument callback
 * rather than one given a chosen speed.
 */
package cn.com.elrotor.mobile.videoplayer.unified.compose

data class VideoPlayerStandardVodInlineControlsConfig(
    val enabled: Boolean = false,
    val allowMute: Boolean = true,
    val allowSpeed: Boolean = true,
    val speedText: String? = null,
    val speedTextProvider: ((Float) -> String)? = null,
    val showFullScreenButton: Boolean = true,
    val onSpeedClick: (() -> Unit)? = null,
)
