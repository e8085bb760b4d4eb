/*
 * Playback states, from idle through buffering and playing to the end states.
 */
package cn.com.elrotor.speech.mp3player

/**
 * Mp3Player 对外的播放状态
 */
enum class PlaybackStatus {
    IDLE,
    BUFFERING,
    PLAYING,
    PAUSED,
    ENDED,
    STOPPED,
    ERROR,
}
