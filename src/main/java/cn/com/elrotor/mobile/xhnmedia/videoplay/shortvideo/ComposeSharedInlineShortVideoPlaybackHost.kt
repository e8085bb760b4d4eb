/*
 * Draws one shared inline video player layer under a pager of short-video pages and keeps the
 * player lined up with the active page. The host state holds the Box's position in the root and
 * the layout reported by the active page. Pages get that offset, and the active page writes its
 * layout back into the same state. The player layer reads that layout to place itself, but only
 * when the shared context allows the host to be visible. The pager is told a playback source
 * exists only while the playback context is active.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.LifecycleOwner
import cn.com.elrotor.mobile.videoplayer.core.PlaybackState
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerState
import cn.com.elrotor.mobile.videoplayer.unified.compose.VideoPlayerPosterConfig
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

/**
 * Items can be of any type. Each one is mapped through resolvePageVideo, and a page whose item
 * maps to null draws nothing.
 */
@Composable
internal fun <T> ComposeSharedInlineShortVideoPlaybackHost(
    items: List<T>,
    resolvePageVideo: (T) -> VideoViewModel?,
    currentItem: VideoViewModel?,
    currentTitle: String?,
    playerState: VideoPlayerState,
    posterConfig: VideoPlayerPosterConfig,
    playbackControlResetKey: Any?,
    toolbarVisible: Boolean,
    toolbarAutoHideDelayMillis: Long,
    isLiveItem: (VideoViewModel) -> Boolean,
    onToolbarInteraction: (() -> Unit)?,
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    backgroundColor: Color? = null,
    userScrollEnabled: Boolean = items.size > 1,
    beyondViewportPageCount: Int = 1,
    targetPage: Int? = null,
    onTargetPageConsumed: (() -> Unit)? = null,
    onPageSelected: (Int) -> Unit = {},
    onLoadMore: (() -> Unit)? = null,
    playbackSourceKey: String? = null,
    playbackState: PlaybackState? = null,
    hasPlaybackSource: Boolean = playbackSourceKey != null,
    isLooping: Boolean = false,
    sharedPlaybackContext: ShortVideoSharedInlinePlaybackContext = ShortVideoSharedInlinePlaybackContext(),
    onPause: (() -> Unit)? = null,
    onPlay: (() -> Unit)? = null,
    onLifecycleResume: (() -> Unit)? = null,
    onPlaybackStateChanged: ((PlaybackState) -> Unit)? = null,
    onReplay: (() -> Unit)? = null,
    onRetry: (() -> Unit)? = null,
    loadingTimeoutMs: Long = DEFAULT_LOADING_TIMEOUT_MS,
    loadingStates: Set<PlaybackState> = DEFAULT_LOADING_STATES,
    lifecycleOwner: LifecycleOwner,
    pageContent: @Composable (VideoViewModel, Boolean, String?, Long?, IntOffset, (ShortVideoInlinePlayerHostLayout) -> Unit) -> Unit,
) {
    // The state is created with the reset key and with the context's host-state flag. Its offset
    // and layout are what the Box, the player layer and the pages share.
    val hostState = rememberShortVideoInlinePlaybackHostState(
        key = playbackControlResetKey,
        enabled = sharedPlaybackContext.isHostStateActive
    )

    // The background is added only when a colour is given. With null, the empty Modifier adds
    // nothing to the chain.
    Box(
        modifier = modifier
            .fillMaxSize()
            .then(
                backgroundColor
                    ?.let { Modifier.background(it) }
                    ?: Modifier
            )
            .onGloballyPositioned { coordinates ->
                val position = coordinates.positionInRoot()
                // positionInRoot gives float coordinates, and toInt drops the fraction toward
                // zero, so 12.7 becomes 12 and -0.5 becomes 0.
                hostState.updateOffset(IntOffset(position.x.toInt(), position.y.toInt()))
            }
    ) {
        // The shared player is only drawn when the host layer is meant to be visible
        val sharedPlayerLayout = hostState.layout?.takeIf { sharedPlaybackContext.isSharedPlayerHostVisible }
        // The layer is the first child of the Box, so the pager pages declared after it are drawn
        // on top. The toolbar callback is passed only when there is a current item and isLiveItem
        // returns false for it; otherwise the layer receives null.
        ShortVideoSharedInlinePlayerLayer(
            currentItem,
            currentTitle,
            playerState,
            posterConfig,
            sharedPlayerLayout,
            toolbarVisible,
            toolbarAutoHideDelayMillis,
            SpeedLabelFormatter,
            onToolbarInteraction?.takeIf { currentItem != null && !isLiveItem(currentItem) }
        )

        // Even when playbackSourceKey is set, the pager sees no source while the shared context
        // reports an inactive playback context.
        ComposeShortVideoPlaybackHost(
            items = items,
            modifier = Modifier.fillMaxSize(),
            pagerState = pagerState,
            userScrollEnabled = userScrollEnabled,
            beyondViewportPageCount = beyondViewportPageCount,
            targetPage = targetPage,
            onTargetPageConsumed = onTargetPageConsumed,
            onPageSelected = onPageSelected,
            onLoadMore = onLoadMore,
            playbackSourceKey = playbackSourceKey,
            playbackState = playbackState,
            hasPlaybackSource = hasPlaybackSource && sharedPlaybackContext.isPlaybackContextActive,
            isLooping = isLooping,
            onPause = onPause,
            onPlay = onPlay,
            onLifecycleResume = onLifecycleResume,
            onPlaybackStateChanged = onPlaybackStateChanged,
            onReplay = onReplay,
            onRetry = onRetry,
            loadingTimeoutMs = loadingTimeoutMs,
            loadingStates = loadingStates,
            lifecycleOwner = lifecycleOwner
        ) { _, _, item ->
            val video = resolvePageVideo(item) ?: return@ComposeShortVideoPlaybackHost
            // A page counts as active when its video has the same news_id as currentItem.
            val isActive = currentItem?.news_id == video.news_id
            // The Long? argument is always null here. The offset passed is the Box position last
            // recorded in the host state.
            pageContent(
                video,
                isActive,
                currentTitle,
                null,
                hostState.offset
            ) { hostLayout ->
                // Only the active page reports where the shared player should be placed
                if (isActive) {
                    // This layout becomes hostState.layout, which the player layer above reads to
                    // place the shared player over this page.
                    hostState.updateLayout(hostLayout)
                }
            }
        }
    }
}
