/*
 * Renders one news-list video item against a single player shared through
 * NewsListInlineSharedPlayerRuntime, using the item's play URL as its id there. Only an item whose
 * URL is the runtime's pending or active id gets the player source and draws VideoPlayer with its
 * overlays. Other items draw only the prepare overlay, whose tap asks the runtime to activate
 * their URL. Effects record history and start play, stop this item when another URL becomes
 * pending or the player is released, and drop its claims on disposal.
 */
package com.evnedor.wxhn.newslist.home.views.video.compose_video

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.media3.common.util.UnstableApi

import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.mobile.common.services.IHistoryService
import cn.com.elrotor.mobile.videoplayer.core.PlaybackState
import cn.com.elrotor.mobile.videoplayer.unified.compose.VideoPlayer
import cn.com.elrotor.mobile.videoplayer.unified.core.DefaultVideoPlayerState

import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

import java.util.Objects

@UnstableApi
@Composable
fun ListVideoPlayCoreComposable(
    isVideoStart: MutableState<Boolean>,
    viewModel: VideoViewModel
) {
    // Loaded once per item in composition; it may be null, hence the safe call below.
    val historyService = remember { VocServiceLoader.load(IHistoryService::class.java) }

    val newsId = viewModel.news_id
    val videoUrl = viewModel.videoPackage.video.url
    val liveUrl = viewModel.livePackage.url
    val listUrl = viewModel.url
    // Rebuilt only when one of the four fields feeding it changes; a null source means nothing is
    // hosted or played.
    val videoSource = remember(newsId, videoUrl, liveUrl, listUrl) {
        viewModel.toVideoSource()
    }

    val contentUrl = videoSource?.url
    // Falls back to resolvePlaybackUrl when the source has no url.
    val playUrl = remember(contentUrl, newsId) {
        contentUrl ?: viewModel.resolvePlaybackUrl()
    }
    val runtime = NewsListInlineSharedPlayerRuntime
    val pendingVideoId by runtime.pendingVideoId
    val activeVideoId by runtime.activeVideoId
    // Only the item whose video is pending or active gets the shared player.
    val shouldProvideSource = videoSource != null &&
        (pendingVideoId == playUrl || activeVideoId == playUrl)
    // Items that are neither pending nor active pass null and hold a state with no source.
    val playerState = runtime.rememberPlayerState(videoSource.takeIf { shouldProvideSource })
    val playerUiState = (playerState as DefaultVideoPlayerState).getUiState().value

    LaunchedEffect(isVideoStart.value, contentUrl, viewModel.news_id) {
        if (isVideoStart.value && videoSource != null) {
            viewModel.newsListString?.let {
                if (it.isNotEmpty()) {
                    // History is written only for a non-empty newsListString.
                    historyService?.addHistory(viewModel.router.newsId, viewModel.newsListString)
                }
            }
            // Marking pending before play keeps shouldProvideSource true for this URL after its
            // active claim is cleared next.
            NewsListInlineSharedPlayerRuntime.markPendingVideo(playUrl)
            playerState.controller.play()
            NewsListInlineSharedPlayerRuntime.clearActiveIfMatches(playUrl)
        }
    }

    // A RELEASED player is not hosted, so the prepare overlay shows instead.
    val isPlayerHost = videoSource != null && shouldProvideSource && playerUiState.playbackState != PlaybackState.RELEASED
    if (isPlayerHost) {
        Objects.toString(viewModel.title)
        VideoPlayer(
            playerState = playerState,
            modifier = Modifier.fillMaxSize(),
            overlayContent = { playerUiState, controller, _ ->
                ListVideoPrepareComposable(
                    viewModel = viewModel,
                    isVideoStart = isVideoStart,
                    playbackState = playerUiState.playbackState,
                    onPlaybackAction = {
                        NewsListInlineSharedPlayerRuntime.markPendingVideo(playUrl)
                        controller.play()
                    }
                )
                ListVideoLiveStateComposable(this, viewModel)
                VideoMuteAndLiveComposable(
                    boxScope = this,
                    viewModel = viewModel,
                    isVideoStart = isVideoStart,
                    playbackState = playerUiState.playbackState,
                    muted = playerUiState.isMuted,
                    onToggleMute = controller::toggleMute
                )
                VideoCompleteComposable(
                    viewModel = viewModel,
                    playbackState = playerUiState.playbackState,
                    onReplay = {
                        NewsListInlineSharedPlayerRuntime.markPendingVideo(playUrl)
                        controller.play()
                    }
                )
            }
        )
    } else {
        ListVideoPrepareComposable(
            viewModel = viewModel,
            isVideoStart = isVideoStart,
            playbackState = playerUiState.playbackState,
            onPlaybackAction = {
                if (playUrl.isNotBlank()) {
                    // A refused activation leaves isVideoStart false; a blank playUrl skips the
                    // call entirely.
                    isVideoStart.value = NewsListInlineSharedPlayerRuntime.activateVideo(playUrl)
                }
            }
        )
    }

    // Another item took over the shared player: stop this one.
    LaunchedEffect(pendingVideoId, isVideoStart.value) {
        if (isVideoStart.value &&
            pendingVideoId != null &&
            pendingVideoId != playUrl
        ) {
            isVideoStart.value = false
        }
    }

    // A released player stops this item unless its URL is the pending one, such as just before it
    // starts.
    LaunchedEffect(playerUiState.playbackState, isVideoStart.value) {
        if (
            isVideoStart.value &&
            playerUiState.playbackState == PlaybackState.RELEASED &&
            pendingVideoId != playUrl
        ) {
            isVideoStart.value = false
        }
    }

    // Keyed on playUrl, so the runtime loses this URL's claims both when the item leaves
    // composition and when its URL changes.
    DisposableEffect(playUrl) {
        onDispose {
            NewsListInlineSharedPlayerRuntime.clearActiveIfMatches(playUrl)
            NewsListInlineSharedPlayerRuntime.clearPendingVideo(playUrl)
        }
    }
}
