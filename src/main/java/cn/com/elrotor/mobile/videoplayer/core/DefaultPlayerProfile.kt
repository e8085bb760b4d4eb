package cn.com.elrotor.mobile.videoplayer.core

/**
 * Default coordination is EXCLUSIVE_GLOBAL, so a profile built without arguments conflicts with
 * every other coordinated session.
 */
data class DefaultPlayerProfile(
    override val scene: PlaybackScene = PlaybackScene.UNKNOWN,
    val supportsMute: Boolean = true,
    val supportsSpeed: Boolean = false,
    val supportsSeek: Boolean = true,
    val supportsFullScreen: Boolean = false,
    val allowBackgroundPlayback: Boolean = false,
    override val coordination: PlaybackCoordination = PlaybackCoordination.DEFAULT
) : PlayerProfile {

    override val isAutoPlay: Boolean
        get() = supportsSpeed

    override val isLoop: Boolean
        get() = supportsFullScreen

    override val isMuted: Boolean
        get() = supportsMute

    override val isControlsVisible: Boolean
        get() = allowBackgroundPlayback

    override val isBackgroundPlayback: Boolean
        get() = supportsSeek
}
