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
 * Hosts one shared inline player beneath a pager of short-video pages. Swiping is on by default
 * only when there are at least two items, and activeTitle and hasActiveTitle follow currentTitle
 * unless given.
 */
@Composable
fun <T> ComposeSharedInlineShortVideoPlaybackHost(
    items: List<T>,
    resolvePageVideo: (T) -> VideoViewModel?,
    currentItem: VideoViewModel?,
    currentTitle: String?,
    playerState: VideoPlayerState,
    posterConfig: VideoPlayerPosterConfig,
    playbackControlResetKey: Any?,
    toolbarVisible: Boolean,
    toolbarAutoHideDelayMillis: Long,
    speedTextProvider: (Float) -> String,
    onToolbarInteraction: (() -> Unit)?,
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    backgroundColor: Color? = null,
    userScrollEnabled: Boolean = items.size > 1,
    modulePosition: Int = 1,
    initialScrollIndex: Int? = null,
    onInitialScrollHandled: (() -> Unit)? = null,
    onPageSelected: (Int) -> Unit = {},
    onBackClick: (() -> Unit)? = null,
    activeTitle: String? = currentTitle,
    playbackState: PlaybackState? = null,
    hasActiveTitle: Boolean = currentTitle != null,
    keepPageState: Boolean = false,
    sharedContext: ShortVideoSharedInlinePlaybackContext = ShortVideoSharedInlinePlaybackContext(),
    onHorizontalSwipeCommit: (() -> Unit)? = null,
    onHorizontalSwipeCancel: (() -> Unit)? = null,
    onSharedSurfaceReady: (() -> Unit)? = null,
    onPlaybackStateChange: ((PlaybackState) -> Unit)? = null,
    onPlaybackCompleted: (() -> Unit)? = null,
    onPlaybackError: (() -> Unit)? = null,
    bindLatest: Boolean = false,
    bindPriority: Long,
    waitingStates: Set<PlaybackState>,
    lifecycleOwner: LifecycleOwner,
    pageContent: @Composable (VideoViewModel, Boolean, String?, Long?, IntOffset, (ShortVideoInlinePlayerHostLayout) -> Unit) -> Unit,
) {
    // A single state holds both the host's root offset and the player layout last reported by the
    // active page.
    val hostState = rememberShortVideoInlinePlaybackHostState(
        resetKey = playbackControlResetKey,
        hiddenRouteActive = sharedContext.hiddenRouteActive
    )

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
                // Stored in root coordinates with fractions truncated. Every page receives this
                // offset, so a host move is seen by all pages.
                hostState.hostOffset = IntOffset(position.x.toInt(), position.y.toInt())
            }
    ) {
        // The shared player is only drawn when the host layer is meant to be visible
        val sharedPlayerLayout = hostState.playerLayout?.takeIf { sharedContext.sharedPlayerHostVisible }
        // Box draws its children in order, so this layer sits under the pager pages drawn next.
        SharedInlinePlayerLayer(
            currentItem = currentItem,
            currentTitle = currentTitle,
            playerState = playerState,
            posterConfig = posterConfig,
            sharedPlayerLayout = sharedPlayerLayout,
            toolbarVisible = toolbarVisible,
            toolbarAutoHideDelayMillis = toolbarAutoHideDelayMillis,
            formatToolbarCurrentTime = speedTextProvider,
            onToolbarInteraction = onToolbarInteraction
        )

        // This pager goes on top of the shared player layer.
        ShortVideoComposeHostContent(
            items = items,
            modifier = Modifier.fillMaxSize(),
            pagerState = pagerState,
            userScrollEnabled = userScrollEnabled,
            modulePosition = modulePosition,
            initialScrollIndex = initialScrollIndex,
            onInitialScrollHandled = onInitialScrollHandled,
            onPageSelected = onPageSelected,
            onBackClick = onBackClick,
            activeTitle = activeTitle,
            playbackState = playbackState,
            hasActiveTitle = hasActiveTitle,
            keepPageState = keepPageState,
            sharedPlaybackEnabled = sharedContext.sharedPlaybackEnabled,
            onHorizontalSwipeCommit = onHorizontalSwipeCommit,
            onHorizontalSwipeCancel = onHorizontalSwipeCancel,
            onSharedSurfaceReady = onSharedSurfaceReady,
            onPlaybackStateChange = onPlaybackStateChange,
            onPlaybackCompleted = onPlaybackCompleted,
            onPlaybackError = onPlaybackError,
            bindLatest = bindLatest,
            bindPriority = bindPriority,
            waitingStates = waitingStates,
            lifecycleOwner = lifecycleOwner
        ) { _, _, item ->
            val video = resolvePageVideo(item) ?: return@ShortVideoComposeHostContent
            // A page is active only when its news_id equals the current item's. With no current
            // item, no page is active. Items whose video resolves to null render no page content.
            val isActive = currentItem?.news_id == video.news_id
            pageContent(
                video,
                isActive,
                currentTitle,
                posterConfig.backgroundColor,
                hostState.hostOffset
            ) { hostLayout ->
                // Only the active page reports where the shared player should be placed
                if (isActive) {
                    // Layouts reported by inactive pages are dropped, so only the active page can
                    // place the shared player.
                    hostState.updatePlayerLayout(hostLayout)
                }
            }
        }
    }
}
