/*
 * Wraps the shared inline short-video playback host for a pager of items of any type, and adds a
 * pure-mode overlay. The callers' arguments are passed to
 * ComposeSharedInlineShortVideoPlaybackHost under that host's own parameter names. After the host,
 * ShortVideoPureModeLayer is emitted. It is fed the player's current UI state and the same
 * pureModeState that also gates the host's toolbar. The one playerState is shared by both calls:
 * the host plays through it, and the layer reads its uiState and calls its controller.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.LifecycleOwner
import cn.com.elrotor.mobile.videoplayer.core.PlaybackState
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerState
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerUiState
import cn.com.elrotor.mobile.videoplayer.unified.compose.VideoPlayerPosterConfig
import cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo.ComposeSharedInlineShortVideoPlaybackHost
import cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo.ShortVideoInlinePlayerHostLayout
import cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo.ShortVideoPureModeLayer
import cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo.ShortVideoPureModeState
import cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo.ShortVideoSharedInlinePlaybackContext
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

/**
 * Several defaults depend on earlier parameters. userScrollEnabled is true only when there is more
 * than one item, so a list of one item cannot be paged. canPlay defaults to whether sourceUrl is
 * non-null, so leaving out sourceUrl tells the host it has no playback source. Some parameters
 * change meaning on the way through. currentSourceUrl becomes the host's currentTitle.
 * currentNewsId becomes the key that resets playback controls. requestSelectedPageRecovery becomes
 * onReplay, requestSelectedPlayback becomes onRetry, and onSpeedClick becomes the toolbar
 * interaction callback.
 */
@Composable
internal fun <T> ShortVideoInlinePlaybackHostWithPureMode(
    models: List<T>,
    toVideoModel: (T) -> VideoViewModel?,
    currentVideoModel: VideoViewModel?,
    currentSourceUrl: String?,
    playerState: VideoPlayerState,
    posterConfig: VideoPlayerPosterConfig,
    currentNewsId: String?,
    pureModeState: ShortVideoPureModeState,
    pagerState: PagerState,
    sharedInlinePlaybackContext: ShortVideoSharedInlinePlaybackContext,
    controlsHideMillis: Long,
    onSpeedClick: (() -> Unit)?,
    speedOptions: List<Float>,
    pureModeIcon: Any,
    speedIcon: Any,
    rightArrowIcon: Any,
    canPauseWhenClickBtn: Boolean,
    backgroundColor: Color? = null,
    userScrollEnabled: Boolean = models.size > 1,
    onLoadMore: (() -> Unit)? = null,
    sourceUrl: String? = null,
    playbackState: PlaybackState? = null,
    canPlay: Boolean = sourceUrl != null,
    pause: (() -> Unit)? = null,
    resume: (() -> Unit)? = null,
    onPlaybackStateChanged: ((PlaybackState) -> Unit)? = null,
    requestSelectedPageRecovery: (() -> Unit)? = null,
    requestSelectedPlayback: (() -> Unit)? = null,
    playbackHoldMillis: Long,
    loadingPlaybackStates: Set<PlaybackState>,
    lifecycleOwner: LifecycleOwner,
    sceneHostOverlay: @Composable (
        page: VideoViewModel,
        isForwardTarget: Boolean,
        pageTrackingKey: String?,
        scrollOffset: Long?,
        inlineHostWindow: IntOffset,
        onPageLayoutChanged: (ShortVideoInlinePlayerHostLayout) -> Unit
    ) -> Unit,
) {
    // Taps on the player are turned off while the pure-mode sheet is showing, so they do not
    // reach the player underneath it. The value is read at composition time.
    ComposeSharedInlineShortVideoPlaybackHost(
        items = models,
        resolvePageVideo = toVideoModel,
        currentItem = currentVideoModel,
        currentTitle = currentSourceUrl,
        playerState = playerState,
        posterConfig = posterConfig,
        playbackControlResetKey = currentNewsId,
        toolbarVisible = canPauseWhenClickBtn && !pureModeState.isShowSheet.value,
        toolbarAutoHideDelayMillis = controlsHideMillis,
        isLiveItem = VideoViewModel::isLiveVideo,
        onToolbarInteraction = onSpeedClick,
        pagerState = pagerState,
        backgroundColor = backgroundColor,
        userScrollEnabled = userScrollEnabled,
        onLoadMore = onLoadMore,
        playbackSourceKey = sourceUrl,
        playbackState = playbackState,
        hasPlaybackSource = canPlay,
        sharedPlaybackContext = sharedInlinePlaybackContext,
        onPause = pause,
        onPlay = resume,
        onPlaybackStateChanged = onPlaybackStateChanged,
        onReplay = requestSelectedPageRecovery,
        onRetry = requestSelectedPlayback,
        loadingTimeoutMs = playbackHoldMillis,
        loadingStates = loadingPlaybackStates,
        lifecycleOwner = lifecycleOwner,
        pageContent = sceneHostOverlay,
    )
    // The UI state is read once, at composition time, and handed to the layer as a plain value
    // rather than as the state holder.
    val uiState: VideoPlayerUiState = playerState.uiState.value
    // The overlays drive speed and position on the shared player's controller.
    ShortVideoPureModeLayer(
        uiState,
        pureModeState,
        speedOptions,
        pureModeIcon,
        speedIcon,
        rightArrowIcon,
        playerState.controller::setSpeed,
        playerState.controller::seekTo,
    )
}
