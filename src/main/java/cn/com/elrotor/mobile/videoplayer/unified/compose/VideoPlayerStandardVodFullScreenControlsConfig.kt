/*
 * Holds immutable settings for full-screen video player controls; enabled defaults to false, while
 * speed and the replay button on completion default on.
 */
package cn.com.elrotor.mobile.videoplayer.unified.compose

data class VideoPlayerStandardVodFullScreenControlsConfig(
    val enabled: Boolean = false,
    val allowSpeed: Boolean = true,
    val speedText: String? = null,
    val speedTextProvider: ((Float) -> String)? = null,
    val showReplayButtonOnCompleted: Boolean = true,
    val onSpeedClick: (() -> Unit)? = null,
)
