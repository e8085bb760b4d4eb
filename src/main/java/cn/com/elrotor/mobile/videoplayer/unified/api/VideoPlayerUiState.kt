package cn.com.elrotor.mobile.videoplayer.unified.api

import androidx.compose.runtime.Immutable
import cn.com.elrotor.mobile.videoplayer.core.PlaybackState

/** 页面可直接消费的轻量播放 UI 状态。 */
@Immutable
data class VideoPlayerUiState(
    val playbackState: PlaybackState = PlaybackState.IDLE,
    val durationMs: Long = 0L,
    val positionMs: Long = 0L,
    val bufferedPositionMs: Long = 0L,
    val isMuted: Boolean = false,
    val speed: Float = 1f,
    val isFullScreen: Boolean = false,
    val errorMessage: String? = null,
)
