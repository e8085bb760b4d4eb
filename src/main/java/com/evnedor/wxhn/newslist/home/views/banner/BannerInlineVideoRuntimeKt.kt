/*
 * Turns the banner item on screen into a remembered video player and packs the result into a
 * BannerInlineVideoRuntime. The video source is rebuilt when the index, mini URL, cover, page
 * status or low state mode setting changes. It is null whenever autoplay is not allowed, so
 * playback is gated by the source rather than by the config. The config is built once and always
 * asks for autoplay, sound on and no loop, with coordination under the news feed group and banner
 * tag.
 */
package com.evnedor.wxhn.newslist.home.views.banner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import cn.com.elrotor.composebase.mvvm.composablemodel.ComposableStatus
import cn.com.elrotor.mobile.common.db.tables.News_ad
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.utils.Tools
import cn.com.elrotor.mobile.videoplayer.core.PlaybackAudioFocusPolicy
import cn.com.elrotor.mobile.videoplayer.core.PlaybackCoordination
import cn.com.elrotor.mobile.videoplayer.core.PlaybackPolicy
import cn.com.elrotor.mobile.videoplayer.core.PlaybackScene
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerConfig
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoSource
import cn.com.elrotor.mobile.videoplayer.unified.compose.rememberVideoPlayerState
import cn.com.elrotor.mobile.videoplayer.unified.core.DefaultVideoPlayerState

/**
 * These two labels become the coordination group and tag in the banner player config below.
 */
internal const val newsFeedTag = "news_feed"
internal const val bannerTag = "banner"

@Composable
internal fun rememberBannerInlineVideoRuntime(
    item: BannerViewModel,
    currentIndex: Int,
    currentBannerData: News_ad
): BannerInlineVideoRuntime {
    // Its value is used both as a remember key and in the returned runtime.
    val bannerPlayInLowStateMode = SPIInstance.commonService.getBannerPlayInLowStateMode()
    val miniVideoUrl = currentBannerData.miniUrl
    val coverUrl = currentBannerData.ImgUrl
    val composableStatus = item.composableStatus.value
    // A change in any key, such as the page leaving ON_RESUMED, rebuilds the source; that can turn
    // it into null and so stop playback.
    val videoSource = remember(
        currentIndex,
        miniVideoUrl,
        coverUrl,
        composableStatus,
        bannerPlayInLowStateMode.value
    ) {
        // Autoplay only when allowed, the page is resumed and the low state mode is off
        buildBannerInlineVideoSource(
            currentBannerData = currentBannerData,
            shouldEnableAutoPlay = !(Tools.isAutoPlayDisabled() ||
                    item.composableStatus.value != ComposableStatus.ON_RESUMED ||
                    bannerPlayInLowStateMode.value)
        )
    }
    // There are no keys, so the same config is kept across index and source changes.
    val playerConfig = remember {
        VideoPlayerConfig(
            autoPlay = true,
            initialMuted = false,
            loop = false,
            keepScreenOn = true,
            allowSpeed = false,
            allowFullScreen = false,
            resumeProgress = true,
            scene = PlaybackScene.BANNER,
            coordination = PlaybackCoordination(
                group = newsFeedTag,
                tag = bannerTag,
                policy = PlaybackPolicy.EXCLUSIVE_IN_TAG,
                audioFocusPolicy = PlaybackAudioFocusPolicy.NONE
            )
        )
    }
    val playerState = rememberVideoPlayerState(videoSource, playerConfig)
    // playbackState is read from the player's UI state, not worked out from the source.
    val uiState = (playerState as DefaultVideoPlayerState).getUiState().value
    // Both URL fields get the same value, which is null when no source was built; hasVideoUrl is
    // then false.
    return BannerInlineVideoRuntime(
        videoUrl = videoSource?.url,
        currentVideoUrl = videoSource?.url,
        playerState = playerState,
        playbackState = uiState.playbackState,
        playInLowStateMode = bannerPlayInLowStateMode.value
    )
}

private fun buildBannerInlineVideoSource(
    currentBannerData: News_ad,
    shouldEnableAutoPlay: Boolean
): VideoSource? {
    val miniVideoUrl = currentBannerData.miniUrl
    // Example: autoplay allowed but miniUrl "  " gives null; a non-blank miniUrl gives a source
    // whose cover is ImgUrl and whose title is the ad name.
    return if (
        shouldEnableAutoPlay &&
        !miniVideoUrl.isNullOrBlank()
    ) {
        VideoSource(
            url = miniVideoUrl,
            coverUrl = currentBannerData.ImgUrl,
            title = currentBannerData.ADName,
            isLive = false
        )
    } else {
        null
    }
}
