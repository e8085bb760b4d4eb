/*
 * Value object describing one playback: source url, optional display and cache data, start and
 * resume settings, initial mute, speed and looping, plus free-form string extras.
 */
package cn.com.elrotor.mobile.videoplayer.core

data class PlaybackRequest(
    val url: String,
    val scene: PlaybackScene = PlaybackScene.UNKNOWN,
    val sourceType: PlaybackSourceType = PlaybackSourceType.VOD,
    val title: String? = null,
    val artworkUrl: String? = null,
    val cacheKey: String? = null,
    val startPositionMs: Long = 0L,
    val resumeFromSavedProgress: Boolean = false,
    val initialMuted: Boolean = false,
    val initialSpeed: Float = 1f,
    val looping: Boolean = false,
    val extras: Map<String, String> = emptyMap(),
)
