package cn.com.elrotor.mobile.videoplayer.unified.api

import androidx.compose.runtime.Immutable
import cn.com.elrotor.mobile.videoplayer.core.PlaybackCoordination
import cn.com.elrotor.mobile.videoplayer.core.PlaybackScene

/** 播放控制能力和 session 行为配置。 */
@Immutable
data class VideoPlayerConfig(
    val autoPlay: Boolean = false,
    val loop: Boolean = false,
    val resumeProgress: Boolean = true,
    val keepScreenOn: Boolean = true,
    val allowSeek: Boolean = true,
    val allowMute: Boolean = true,
    val allowSpeed: Boolean = true,
    val allowFullScreen: Boolean = true,
    val initialMuted: Boolean = false,
    val sharedMuteState: VideoPlayerSharedMuteState? = null,
    val unmuteSharedStateOnPlay: Boolean = false,
    val scene: PlaybackScene = PlaybackScene.UNKNOWN,
    val coordination: PlaybackCoordination = PlaybackCoordination.DEFAULT,
    val allowBackgroundPlayback: Boolean = false,
)
