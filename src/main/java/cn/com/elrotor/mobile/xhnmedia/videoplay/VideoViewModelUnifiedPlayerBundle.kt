package cn.com.elrotor.mobile.xhnmedia.videoplay

import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerConfig
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerState
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoSource
import cn.com.elrotor.mobile.videoplayer.unified.compose.VideoPlayerPosterConfig

/**
 * 统一播放器所需的输入：播放源、播放配置、封面配置与播放器状态。
 *
 * [source] 可以为空。
 */
class VideoViewModelUnifiedPlayerBundle(
    val source: VideoSource?,
    val config: VideoPlayerConfig,
    val posterConfig: VideoPlayerPosterConfig,
    val playerState: VideoPlayerState,
)
