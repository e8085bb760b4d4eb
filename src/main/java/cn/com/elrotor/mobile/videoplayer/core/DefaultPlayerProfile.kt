/*
 * Holds fixed player options and returns them through the PlayerProfile getters. Several getters
 * read a field with a different name.
 */
package cn.com.elrotor.mobile.videoplayer.core

data class DefaultPlayerProfile(
    @JvmField val scene: PlaybackScene = PlaybackScene.UNKNOWN,
    val supportsMute: Boolean = true,
    val supportsSpeed: Boolean = false,
    val supportsSeek: Boolean = true,
    val supportsFullScreen: Boolean = false,
    val allowBackgroundPlayback: Boolean = false,
    @JvmField val coordination: PlaybackCoordination = PlaybackCoordination.DEFAULT
) : PlayerProfile {

    override fun getScene(): PlaybackScene = scene

    override fun getCoordination(): PlaybackCoordination = coordination

    override fun isFullScreen(): Boolean = supportsFullScreen

    /**
     * Returns supportsSpeed, so a profile built with supportsSpeed = true reports autoplay.
     */
    override fun isAutoPlay(): Boolean = supportsSpeed

    /**
     * Reads the same field as isFullScreen, so the two always agree.
     */
    override fun isLoop(): Boolean = supportsFullScreen

    override fun isMuted(): Boolean = supportsMute

    override fun isControlsVisible(): Boolean = allowBackgroundPlayback

    /**
     * Returns supportsSeek, which defaults to true.
     */
    override fun isBackgroundPlayback(): Boolean = supportsSeek
}
