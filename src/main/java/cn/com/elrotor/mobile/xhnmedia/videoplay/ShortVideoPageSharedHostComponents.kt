package cn.com.elrotor.mobile.xhnmedia.videoplay

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.LifecycleOwner
import cn.com.elrotor.mobile.videoplayer.core.PlaybackState
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerState
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerUiState
import cn.com.elrotor.mobile.videoplayer.unified.compose.VideoPlayerPosterConfig
import cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo.ComposeSharedInlineShortVideoPlaybackHost
import cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo.ShortVideoInlinePlayerHostLayout
import cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo.ShortVideoPureModeOverlays
import cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo.ShortVideoPureModeState
import cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo.ShortVideoSharedInlinePlaybackContext
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

/**
 * Wraps the shared inline playback host and adds the pure-mode overlays on the same player.
 * Defaults: scrolling is off when there are 0 or 1 items, targetVideoId falls back to
 * initialTargetVideoId, and scrollToTarget is on only when an initial target id is given.
 */
@Composable
fun <T> ShortVideoInlinePlaybackHostWithPureMode(
    items: List<T>,
    resolvePageVideo: (T) -> VideoViewModel?,
    trackingSessionVideo: VideoViewModel?,
    initialTargetVideoId: String?,
    playerState: VideoPlayerState,
    posterConfig: VideoPlayerPosterConfig,
    targetId: Any?,
    pureModeState: ShortVideoPureModeState,
    pagerState: PagerState,
    playbackContext: ShortVideoSharedInlinePlaybackContext,
    pendingTrackingKey: Long,
    speedTextProvider: (Float) -> String,
    onHostClick: (() -> Unit)?,
    pureModeSpeedOptions: List<Float>,
    extraForwardPxPerSecond: Int,
    dragSeekSecondsPerPagePx: Int,
    dragSeekMaxSeconds: Int,
    backgroundColor: Color? = null,
    userScrollEnabled: Boolean = items.size > 1,
    onLoadMore: (() -> Unit)? = null,
    targetVideoId: String? = initialTargetVideoId,
    externalPlaybackState: PlaybackState? = null,
    scrollToTarget: Boolean = initialTargetVideoId != null,
    forceAutoPlay: Boolean = false,
    onVideoStarted: (() -> Unit)? = null,
    onVideoPaused: (() -> Unit)? = null,
    onVideoCompleted: (() -> Unit)? = null,
    onPlaybackStateChanged: ((PlaybackState) -> Unit)? = null,
    onVideoError: (() -> Unit)? = null,
    onRetry: (() -> Unit)? = null,
    enableDebugLog: Boolean = false,
    waitingIndicatorDelayMs: Long,
    waitingStates: Set<PlaybackState>,
    lifecycleOwner: LifecycleOwner,
    pageContent: @Composable (
        page: VideoViewModel,
        isForwardTarget: Boolean,
        pageTrackingKey: String,
        scrollOffset: Long,
        inlineHostWindow: IntOffset,
        onPageLayoutChanged: (ShortVideoInlinePlayerHostLayout) -> Unit
    ) -> Unit,
) {
    // Forwarding is turned off while the pure-mode sheet is showing, so page gestures are not
    // forwarded underneath it. The value is read at composition time.
    ComposeSharedInlineShortVideoPlaybackHost(
        items = items,
        resolvePageVideo = resolvePageVideo,
        trackingSessionVideo = trackingSessionVideo,
        initialTargetVideoId = initialTargetVideoId,
        sharedPlayerState = playerState,
        sharedPosterConfig = posterConfig,
        targetId = targetId,
        forwardEnabled = !pureModeState.isShowSheet.value,
        pendingTrackingKey = pendingTrackingKey,
        activeSpeedText = speedTextProvider,
        onHostClick = onHostClick,
        pagerState = pagerState,
        backgroundColor = backgroundColor,
        userScrollEnabled = userScrollEnabled,
        onLoadMore = onLoadMore,
        targetVideoId = targetVideoId,
        externalPlaybackState = externalPlaybackState,
        scrollToTarget = scrollToTarget,
        forceAutoPlay = forceAutoPlay,
        playbackContext = playbackContext,
        onVideoStarted = onVideoStarted,
        onVideoPaused = onVideoPaused,
        onVideoCompleted = onVideoCompleted,
        onPlaybackStateChanged = onPlaybackStateChanged,
        onVideoError = onVideoError,
        onRetry = onRetry,
        enableDebugLog = enableDebugLog,
        waitingIndicatorDelayMs = waitingIndicatorDelayMs,
        waitingStates = waitingStates,
        lifecycleOwner = lifecycleOwner,
        renderedPageContent = pageContent,
    )
    // This is a snapshot of the shared player's UI state for this composition. The overlays see
    // only this value.
    val uiState: VideoPlayerUiState = playerState.uiState.value
    // The overlays drive speed and position on the shared player's controller.
    val setPlaybackSpeed = remember(playerState.controller) {
        // The bound reference captures the current controller. Keying remember on it hands the
        // overlays a new reference whenever the controller instance changes, and the same one
        // otherwise.
        playerState.controller::setSpeed
    }
    // This is keyed the same way as setPlaybackSpeed, so both callbacks always target the same
    // controller.
    val seekToPosition = remember(playerState.controller) {
        playerState.controller::seekTo
    }
    // The overlays get the player's callbacks rather than playerState itself. The drag-seek and
    // forward rates are passed through unchanged.
    ShortVideoPureModeOverlays(
        uiState,
        pureModeState,
        pureModeSpeedOptions,
        extraForwardPxPerSecond,
        dragSeekSecondsPerPagePx,
        dragSeekMaxSeconds,
        setPlaybackSpeed,
        seekToPosition,
    )
}
