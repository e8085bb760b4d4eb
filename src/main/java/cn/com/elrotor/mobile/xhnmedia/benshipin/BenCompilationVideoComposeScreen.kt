/*
 * Renders a paged short-video compilation screen and returns without drawing anything when there
 * are no items. A page scaffold with the title and back button hosts the compilation business
 * overlay, and a short-video playback scaffold pages through the items inside it. Scroll requests
 * are read from the overlay state, handed to the pager as a target page, and cleared once the
 * pager consumes them. Playback state changes go to BenShortVideoPlaybackStateRegistry, which is
 * set to RELEASED when the content leaves composition.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import cn.com.elrotor.mobile.videoplayer.core.PlaybackState
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerController
import cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo.ComposeShortVideoPlaybackScaffold
import cn.com.elrotor.mobile.xhnmedia.videoplay.videostatistics.VideoStatisticsManager
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

/**
 * Passed as controlsAutoHideMs, so the player controls hide after 5,000 ms.
 */
private const val HIDE_DELAY_MS = 5_000L

/**
 * Passed as loadingTimeoutMs, giving the player 15,000 ms of loading before that timeout applies.
 */
private const val LONG_TIMEOUT_MS = 15_000L

/**
 * States the scaffold treats as loading; PLAYING and any state not listed here are not loading.
 */
private val PENDING_PLAYBACK_STATES = setOf(
    PlaybackState.IDLE,
    PlaybackState.PREPARING,
    PlaybackState.BUFFERING,
)

@Composable
internal fun BenCompilationVideoComposeScreen(
    items: List<VideoViewModel>,
    currentPosition: Int,
    currentPage: Int,
    pageTitle: String,
    pageContentState: BenCompilationVideoPageContentState,
    pageBusinessState: BenCompilationVideoPageBusinessState,
    pageBusinessOverlayState: BenCompilationVideoPageBusinessOverlayState,
    onBackClick: () -> Unit,
    onLoadMore: () -> Unit,
    onPageSelected: (Int) -> Unit,
    onCompilationHeaderClick: () -> Unit,
    onCompilationItemClick: (Int) -> Unit,
    onDismissCompilationPanel: () -> Unit,
    onCurrentPlayerControllerChanged: (VideoPlayerController?) -> Unit,
) {
    // With an empty list nothing is composed, not even the title bar or back button.
    if (items.isEmpty()) return
    // One store is created here and shared by the overlay of every page.
    val recommendedTitleStore = rememberBenVideoDetailRecommendedEntryTitleStore()
    // Read once per composition, so the consume callback below clears the same request whose page
    // it was given.
    val shortVideoScrollRequest = pageBusinessOverlayState.getScrollRequest()
    BenCompilationVideoPageScaffold(
        title = pageTitle,
        onBackClick = onBackClick,
        businessOverlay = {
            BenCompilationVideoBusinessOverlay(
                pageContentState = pageContentState,
                pageBusinessState = pageBusinessState,
                overlayState = pageBusinessOverlayState,
                visible = true,
                onCompilationHeaderClick = onCompilationHeaderClick,
                onCompilationItemClick = onCompilationItemClick,
                onCompilationListTailReached = onLoadMore,
                onDismissCompilationPanel = onDismissCompilationPanel,
            )
        },
        modifier = Modifier.fillMaxSize(),
    ) {
        // The Unit key runs the effect once, so onDispose fires only when this content leaves
        // composition.
        DisposableEffect(Unit) {
            onDispose {
                BenShortVideoPlaybackStateRegistry.setOverlayPlaybackState(PlaybackState.RELEASED)
            }
        }
        ComposeShortVideoPlaybackScaffold(
            items = items,
            initialPage = currentPosition,
            modifier = Modifier.fillMaxSize(),
            pagerResetKey = currentPage,
            targetPage = shortVideoScrollRequest?.page,
            onTargetPageConsumed = {
                if (shortVideoScrollRequest != null) {
                    // Clearing only on a matching id keeps a newer request, issued before this one
                    // was consumed, from being dropped.
                    pageBusinessOverlayState.clearScrollRequestIfMatches(shortVideoScrollRequest.requestId)
                }
            },
            onPageSelected = onPageSelected,
            onLoadMore = onLoadMore,
            onControllerChanged = onCurrentPlayerControllerChanged,
            onPlaybackStateChanged = BenShortVideoPlaybackStateRegistry::setOverlayPlaybackState,
            controlsAutoHideMs = HIDE_DELAY_MS,
            loadingTimeoutMs = LONG_TIMEOUT_MS,
            loadingStates = PENDING_PLAYBACK_STATES,
            onUiStateChanged = { playerUiState ->
                val playbackState = playerUiState.playbackState
                if (playerUiState.durationMs > 0 &&
                    (playbackState == PlaybackState.PLAYING ||
                        playbackState == PlaybackState.BUFFERING)
                ) {
                    VideoStatisticsManager.INSTANCE.reportPlayTime()
                }
            },
            overlayContent = { item, isCurrentPage, playerState ->
                // The entry is shown only when the header carries a compilation title
                val compilationEntryInfo = run {
                    // A blank or whitespace-only compilation title ends the run block with null,
                    // so no entry info is passed to the page overlay.
                    val compilationTitle =
                        pageBusinessOverlayState.getChromeUiState().headerUiState.compilationTitle.takeIf(
                            String::isNotBlank,
                        ) ?: return@run null
                    // The tag falls back to the fixed label when the header title is blank.
                    BenVideoDetailCompilationEntryInfo(
                        tagText = pageBusinessOverlayState.getChromeUiState().headerUiState.title.takeIf(
                            String::isNotBlank,
                        ) ?: "合集",
                        titleText = compilationTitle,
                        showDivider = false,
                        onClick = onCompilationHeaderClick,
                    )
                }
                BenVideoDetailComposeBusinessOverlay(
                    item = item,
                    hasRecommendedTid = pageContentState.hasRecommendedTid(),
                    recommendedTitleStore = recommendedTitleStore,
                    playerState = playerState,
                    isCurrentPage = isCurrentPage,
                    isActive = true,
                    isVertical = false,
                    compilationEntryInfo = compilationEntryInfo,
                    showCompilationEntry = true,
                )
            },
        )
    }
}
