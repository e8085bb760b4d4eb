package cn.com.elrotor.mobile.videoplayer.unified.compose

/**
 * 配置海报覆盖层的显示信息。
 */
data class VideoPlayerPosterConfig(
    val showPlayButton: Boolean = true,
    val loadingShowDelayMs: Long = 0,
    val hideDelayMs: Long = 50,
)
