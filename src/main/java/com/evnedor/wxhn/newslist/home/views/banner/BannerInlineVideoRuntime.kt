/*
 * Carries one banner's inline-video result from rememberBannerInlineVideoRuntime to the banner
 * view: the source URL, the player, its playback state and the low state mode flag.
 */
package com.evnedor.wxhn.newslist.home.views.banner

import cn.com.elrotor.mobile.videoplayer.core.PlaybackState
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerState

internal class BannerInlineVideoRuntime(
    val videoUrl: String?,
    val currentVideoUrl: String?,
    val playerState: VideoPlayerState,
    val playbackState: PlaybackState,
    val playInLowStateMode: Boolean
) {
    val hasVideoUrl: Boolean get() = videoUrl != null
}
