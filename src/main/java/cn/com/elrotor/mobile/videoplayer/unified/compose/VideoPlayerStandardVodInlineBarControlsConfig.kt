/*
 * Holds immutable inline bar control settings, off by default; it alone carries selectable speed
 * options and a callback given the chosen speed value.
 */
package cn.com.elrotor.mobile.videoplayer.unified.compose

data class VideoPlayerStandardVodInlineBarControlsConfig(
    val enabled: Boolean = false,
    val allowMute: Boolean = true,
    val allowSpeed: Boolean = true,
    val speedText: String? = null,
    val speedTextProvider: ((Float) -> String)? = null,
    val speedOptions: List<Float> = listOf(2f, 1.5f, 1.25f, 1f),
    val showFullScreenButton: Boolean = true,
    val onSpeedSelected: ((Float) -> Unit)? = null,
)
