/*
 * Identifies a playable item by url, optional cache key and history metadata.
 */
package cn.com.elrotor.mobile.xhnmedia.witness

data class WitnessPlaybackTarget(
    val url: String,
    val cacheKey: String? = null,
    val historyMetadata: WitnessPlaybackTargetHistoryMetadata? = null,
)
