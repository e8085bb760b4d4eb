/*
 * Read-only value holding a media URL with optional cover, title and history ids, a live flag,
 * required start position in milliseconds, mute, speed and portrait flags, and optional route and
 * handoff actions.
 */
package cn.com.elrotor.mobile.common.services

data class VideoFloatWindowPayload(
    val url: String,
    val coverUrl: String? = null,
    val title: String? = null,
    val isLive: Boolean = false,
    val historyNewsId: String? = null,
    val historyVideoId: String? = null,
    val historyClassId: String? = null,
    val historyDurationSec: Int? = null,
    val startPositionMs: Long,
    val muted: Boolean,
    val speed: Float,
    val isPortraitVideo: Boolean,
    val routeAction: VideoFloatWindowRouteAction? = null,
    val handoffAction: VideoFloatWindowHandoffAction? = null
)
