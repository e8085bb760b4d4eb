package cn.com.elrotor.mobile.videoplayer.core

/**
 * Lifecycle of one playback session, from IDLE (nothing loaded) to RELEASED (player freed).
 */
enum class PlaybackState {
    IDLE,
    PREPARING,
    PREPARED,
    BUFFERING,
    PLAYING,
    PAUSED,
    COMPLETED,
    ERROR,
    RELEASED,
}
