/*
 * Pairs position and duration in milliseconds, both zero by default.
 */
package cn.com.elrotor.speech.mp3player

data class PlaybackProgress(
    val currentPositionMs: Long = 0L,
    val durationMs: Long = 0L,
)
