/*
 * Point-in-time view of one session: its state, the request being played, millisecond timings,
 * mute, speed, full-screen flag and any error.
 */
package cn.com.elrotor.mobile.videoplayer.core

data class PlaybackSnapshot(
    val sessionId: String,
    val state: PlaybackState = PlaybackState.IDLE,
    val request: PlaybackRequest? = null,
    val positionMs: Long = 0L,
    val durationMs: Long = 0L,
    val bufferedPositionMs: Long = 0L,
    val muted: Boolean = false,
    val speed: Float = 1f,
    val fullScreen: Boolean = false,
    val error: PlaybackError? = null,
)
