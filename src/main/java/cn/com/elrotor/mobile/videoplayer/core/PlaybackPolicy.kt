package cn.com.elrotor.mobile.videoplayer.core

/**
 * Which other sessions DefaultPlaybackCoordinator pauses when a session starts playing.
 */
enum class PlaybackPolicy {
    /** Pauses every other session. */
    EXCLUSIVE_GLOBAL,
    /** Pauses the sessions of the same group. */
    EXCLUSIVE_IN_GROUP,
    /** Pauses the sessions of the same group and tag. */
    EXCLUSIVE_IN_TAG,
    /** Pauses nothing. */
    INDEPENDENT,
}
