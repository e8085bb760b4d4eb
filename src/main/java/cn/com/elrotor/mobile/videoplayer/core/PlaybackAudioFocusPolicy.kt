package cn.com.elrotor.mobile.videoplayer.core

/**
 * EXCLUSIVE requests audio focus for the session; NONE plays without it.
 */
enum class PlaybackAudioFocusPolicy {
    EXCLUSIVE,
    NONE,
}
