/*
 * Immutable bundle of what a floating-window playback needs: the source, start position, mute and
 * speed settings, whether the video is portrait, and optional route and handoff actions.
 */
package cn.com.elrotor.mobile.videoplayer.unified.floatwindow

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi

import cn.com.elrotor.mobile.common.services.VideoFloatWindowHandoffAction
import cn.com.elrotor.mobile.common.services.VideoFloatWindowRouteAction
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoSource

@OptIn(UnstableApi::class)
data class FloatWindowPlaybackRequest(
    val source: VideoSource,
    val startPositionMs: Long,
    val muted: Boolean,
    val speed: Float,
    val isPortraitVideo: Boolean,
    val routeAction: VideoFloatWindowRouteAction?,
    val handoffAction: VideoFloatWindowHandoffAction?
)
