/*
 * Hosts a vertical pager of short-video pages and connects one shared playback state to a set of
 * optional playback effects. ComposeShortVideoPlaybackHost either uses a PagerState supplied by
 * the caller or remembers its own, then passes every argument to the private content function.
 * That function draws the pager and adds each effect only when its inputs and flag are present.
 * ComposeShortVideoPlaybackScaffold applies this to VideoViewModel lists: it builds one player
 * bundle for the current page and reports the controller and UI state to the caller. It also
 * passes the controller's pause and play methods into the shared inline host as the pause, play,
 * replay and retry callbacks.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import cn.com.elrotor.mobile.videoplayer.core.PlaybackState
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerController
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerState
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerUiState
import cn.com.elrotor.mobile.xhnmedia.videoplay.rememberVideoViewModelUnifiedPlayerBundle
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

/**
 * Default time before the controls hide, in milliseconds (5000 = 5 s); the scaffold uses it as the
 * default for controlsAutoHideMs.
 */
const val DEFAULT_CONTROLS_AUTO_HIDE_MS = 5000L

/**
 * Default loading timeout in milliseconds (15000 = 15 s), shared by both entry points and the
 * loading-timeout effect.
 */
const val DEFAULT_LOADING_TIMEOUT_MS = 15000L

/** 视为“加载中”的播放状态，超时后由加载超时处理接管 */
val DEFAULT_LOADING_STATES: Set<PlaybackState> =
    setOf(PlaybackState.IDLE, PlaybackState.PREPARING, PlaybackState.BUFFERING)

/**
 * Several defaults are computed from earlier arguments, because Kotlin evaluates defaults in
 * order. userScrollEnabled is false for a single item, and hasPlaybackSource follows
 * playbackSourceKey. Auto-advance and loading timeout turn on whenever playbackState is given;
 * error retry also needs onRetry, and the lifecycle effect needs both onPause and onPlay. Example:
 * passing only playbackState and onRetry enables auto-advance, retry and timeout, but not the
 * lifecycle effect.
 */
@Composable
fun <T> ComposeShortVideoPlaybackHost(
    items: List<T>,
    modifier: Modifier = Modifier,
    initialPage: Int = 0,
    pagerResetKey: Int = 0,
    pagerState: PagerState? = null,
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
    autoPlay: Boolean = true,
    onPause: (() -> Unit)? = null,
    onPlay: (() -> Unit)? = null,
    onLifecycleResume: (() -> Unit)? = null,
    onPlaybackStateChanged: ((PlaybackState) -> Unit)? = null,
    onReplay: (() -> Unit)? = null,
    onRetry: (() -> Unit)? = null,
    onAdvanceToNext: (() -> Unit)? = null,
    maxRetryCount: Int = 3,
    enablePlaybackKeyEffect: Boolean = false,
    enableLifecycleEffect: Boolean = onPause != null && onPlay != null,
    enableAutoAdvance: Boolean = playbackState != null,
    enableErrorRetry: Boolean = playbackState != null && onRetry != null,
    enableLoadingTimeout: Boolean = playbackState != null,
    loadingTimeoutMs: Long = DEFAULT_LOADING_TIMEOUT_MS,
    loadingStates: Set<PlaybackState> = DEFAULT_LOADING_STATES,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    pageContent: @Composable (PagerState, Int, T) -> Unit,
) {
    // With an empty list nothing is composed: no pager state is created and no effect runs.
    if (items.isEmpty()) return
    // 外部传入 PagerState 时直接使用，否则按 pagerResetKey 重建
    if (pagerState != null) {
        // With an external PagerState, initialPage and pagerResetKey are ignored, and the caller
        // owns the scroll position.
        ComposeShortVideoPlaybackHostContent(
            items, pagerState, modifier, userScrollEnabled, beyondViewportPageCount, targetPage,
            onTargetPageConsumed, onPageSelected, onLoadMore, playbackSourceKey, playbackState,
            hasPlaybackSource, isLooping, autoPlay, onPause, onPlay, onLifecycleResume,
            onPlaybackStateChanged, onReplay, onRetry, onAdvanceToNext, maxRetryCount,
            enablePlaybackKeyEffect, enableLifecycleEffect, enableAutoAdvance, enableErrorRetry,
            enableLoadingTimeout, loadingTimeoutMs, loadingStates, lifecycleOwner, pageContent,
        )
        // Returning here keeps the remembered-state branch below from also composing a second
        // pager.
        return
    }
    // Changing pagerResetKey discards the remembered pager state and creates a new one at
    // initialPage; for example, changing the key from 0 to 1 jumps back to initialPage.
    key(pagerResetKey) {
        val rememberedPagerState = rememberVerticalShortVideoPagerState(items.size, initialPage)
        ComposeShortVideoPlaybackHostContent(
            items, rememberedPagerState, modifier, userScrollEnabled, beyondViewportPageCount, targetPage,
            onTargetPageConsumed, onPageSelected, onLoadMore, playbackSourceKey, playbackState,
            hasPlaybackSource, isLooping, autoPlay, onPause, onPlay, onLifecycleResume,
            onPlaybackStateChanged, onReplay, onRetry, onAdvanceToNext, maxRetryCount,
            enablePlaybackKeyEffect, enableLifecycleEffect, enableAutoAdvance, enableErrorRetry,
            enableLoadingTimeout, loadingTimeoutMs, loadingStates, lifecycleOwner, pageContent,
        )
    }
}

/**
 * Composes the target-page effect, the pager, and then the playback effects in a fixed order. Each
 * playback effect is called only inside a condition, so it leaves composition (and its work is
 * cancelled) once playbackState becomes null or its flag or callback is removed.
 */
@Composable
private fun <T> ComposeShortVideoPlaybackHostContent(
    items: List<T>,
    pagerState: PagerState,
    modifier: Modifier,
    userScrollEnabled: Boolean,
    beyondViewportPageCount: Int,
    targetPage: Int?,
    onTargetPageConsumed: (() -> Unit)?,
    onPageSelected: (Int) -> Unit,
    onLoadMore: (() -> Unit)?,
    playbackSourceKey: String?,
    playbackState: PlaybackState?,
    hasPlaybackSource: Boolean,
    isLooping: Boolean,
    autoPlay: Boolean,
    onPause: (() -> Unit)?,
    onPlay: (() -> Unit)?,
    onLifecycleResume: (() -> Unit)?,
    onPlaybackStateChanged: ((PlaybackState) -> Unit)?,
    onReplay: (() -> Unit)?,
    onRetry: (() -> Unit)?,
    onAdvanceToNext: (() -> Unit)?,
    maxRetryCount: Int,
    enablePlaybackKeyEffect: Boolean,
    enableLifecycleEffect: Boolean,
    enableAutoAdvance: Boolean,
    enableErrorRetry: Boolean,
    enableLoadingTimeout: Boolean,
    loadingTimeoutMs: Long,
    loadingStates: Set<PlaybackState>,
    lifecycleOwner: LifecycleOwner,
    pageContent: @Composable (PagerState, Int, T) -> Unit,
) {
    if (playbackState != null) {
        // Keyed on the state value, so the callback fires once for each distinct state. If the
        // same state arrives again, it does not fire again.
        LaunchedEffect(playbackState) {
            onPlaybackStateChanged?.invoke(playbackState)
        }
    }

    // 外部请求跳转到指定页；越界时只回调已处理
    LaunchedEffect(targetPage, items.size) {
        val page = targetPage ?: return@LaunchedEffect
        if (page < 0 || page >= items.size) {
            onTargetPageConsumed?.invoke()
            return@LaunchedEffect
        }
        // When the pager is already on the target page, scrolling is skipped, but the target is
        // still reported as consumed so the caller can clear it.
        if (page != pagerState.currentPage) {
            pagerState.animateScrollToPage(page)
        }
        onTargetPageConsumed?.invoke()
    }

    // The pager's settled-page and near-end signals are forwarded as onPageSelected and
    // onLoadMore.
    VerticalShortVideoPagerScaffold(
        items,
        pagerState,
        modifier,
        userScrollEnabled,
        beyondViewportPageCount = beyondViewportPageCount,
        onPageSettled = onPageSelected,
        onNearEnd = onLoadMore,
    ) { page, item ->
        pageContent(pagerState, page, item)
    }

    // Pausing on a page switch needs only onPause; onPlay may be null here.
    if (playbackState != null && onPause != null) {
        VerticalShortVideoPageSwitchPauseEffect(pagerState, playbackState, onPause, onPlay)
    }

    // Activation by source key is off by default and must be turned on explicitly with
    // enablePlaybackKeyEffect.
    if (playbackState != null && enablePlaybackKeyEffect && onPause != null && onPlay != null) {
        ShortVideoPlaybackContextActivationEffect(playbackSourceKey, autoPlay, playbackState, onPause, onPlay)
    }

    // Receives the item count and the looping and autoPlay flags, so completion handling can
    // choose between replaying and moving on.
    if (playbackState != null && enableAutoAdvance) {
        VerticalShortVideoPlaybackCompletionAutoAdvanceEffect(
            pagerState,
            items.size,
            playbackSourceKey,
            playbackState,
            isLooping,
            autoPlay,
            onReplay,
        )
    }

    // onRetry is checked again here because a caller may pass enableErrorRetry = true without
    // onRetry; the check also lets the lambda call it without a null check.
    if (playbackState != null && enableErrorRetry && onRetry != null) {
        VerticalShortVideoPlaybackErrorAutoRetryEffect(
            playbackSourceKey,
            playbackState,
            maxRetryCount,
            autoPlay,
            isLooping,
            { onRetry() },
            {
                // 未提供翻页回调时，自行滚动到下一页
                if (onAdvanceToNext != null) {
                    onAdvanceToNext()
                } else {
                    // animateScrollToPage is a suspend call, so this advance lambda runs in a
                    // coroutine. It scrolls one page down only when isValidPageIndex accepts the
                    // current page for this list size.
                    val currentPage = pagerState.currentPage
                    if (isValidPageIndex(currentPage, items.size)) {
                        pagerState.animateScrollToPage(currentPage + 1)
                    }
                }
            },
        )
    }

    if (playbackState != null && enableLoadingTimeout) {
        // Receives the set of states that count as loading, together with the timeout, for the
        // current source key.
        VerticalShortVideoPlaybackWaitingTimeoutAutoAdvanceEffect(
            pagerState,
            items.size,
            playbackSourceKey,
            playbackState,
            loadingStates,
            loadingTimeoutMs,
            autoPlay,
            isLooping,
        )
    }

    if (playbackState != null && enableLifecycleEffect && onPause != null && onPlay != null) {
        // hasPlaybackSource is passed so lifecycle handling can tell whether any source is loaded.
        ShortVideoPlaybackLifecycleEffect(
            lifecycleOwner,
            hasPlaybackSource,
            playbackState,
            autoPlay,
            onPause,
            onPlay,
            onLifecycleResume,
        )
    }
}

/**
 * Uses a single player for the whole pager: the bundle is rebuilt from whichever item is on the
 * current page, and every page shares its controller and state.
 */
@Composable
fun ComposeShortVideoPlaybackScaffold(
    items: List<VideoViewModel>,
    initialPage: Int,
    modifier: Modifier = Modifier,
    pagerResetKey: Int = 0,
    userScrollEnabled: Boolean = items.size > 1,
    beyondViewportPageCount: Int = 1,
    targetPage: Int? = null,
    onTargetPageConsumed: (() -> Unit)? = null,
    onPageSelected: (Int) -> Unit = {},
    onLoadMore: (() -> Unit)? = null,
    onControllerChanged: (VideoPlayerController?) -> Unit = {},
    onPlaybackStateChanged: ((PlaybackState) -> Unit)? = null,
    onLifecycleResume: (() -> Unit)? = null,
    controlsAutoHideMs: Long = DEFAULT_CONTROLS_AUTO_HIDE_MS,
    loadingTimeoutMs: Long = DEFAULT_LOADING_TIMEOUT_MS,
    loadingStates: Set<PlaybackState> = DEFAULT_LOADING_STATES,
    speedControlEnabled: Boolean = true,
    onUiStateChanged: ((VideoPlayerUiState) -> Unit)? = null,
    overlayContent: @Composable BoxScope.(VideoViewModel, Boolean, VideoPlayerState) -> Unit,
) {
    if (items.isEmpty()) return
    // Read outside key(pagerResetKey), so resetting the pager does not change the lifecycle owner.
    val lifecycleOwner = LocalLifecycleOwner.current
    key(pagerResetKey) {
        val pagerState = rememberVerticalShortVideoPagerState(items.size, initialPage)
        // getOrNull yields null when the current page is outside the list (for example, after the
        // list shrinks), and the bundle is then built with a null item.
        val currentItem = items.getOrNull(pagerState.currentPage)
        // Live items turn off looping and position restore. A null item compares as not equal to
        // true, so it keeps both turned on.
        val bundle = rememberVideoViewModelUnifiedPlayerBundle(
            currentItem,
            true,
            false,
            500L,
            50L,
            looping = currentItem?.isLiveVideo() != true,
            restorePosition = currentItem?.isLiveVideo() != true,
        )
        val source = bundle.source
        val playerState = bundle.playerState
        // Read once per composition. The speed lambda and the page content below use this
        // snapshot, so a stale speed stays until the next recomposition.
        val uiState = playerState.uiState.value
        val sharedPlaybackContext = rememberShortVideoSharedInlinePlaybackContext(true)

        // Keyed on playerState: when the player is replaced, the old effect's onDispose reports
        // null before the new controller is reported. Leaving composition ends with null.
        DisposableEffect(playerState) {
            onControllerChanged(playerState.controller)
            onDispose {
                onControllerChanged(null)
            }
        }

        // Reports each distinct uiState value once.
        LaunchedEffect(uiState) {
            onUiStateChanged?.invoke(uiState)
        }

        val sourceUrl = source?.url
        // 直播或关闭倍速时不提供倍速切换
        val onCycleSpeed: (() -> Unit)? =
            if (currentItem?.isLiveVideo() == true || !speedControlEnabled) {
                null
            } else {
                {
                    playerState.controller.setSpeed(
                        nextSpeedOption(uiState.speed, listOf(1.0f, 1.25f, 1.5f, 2.0f)),
                    )
                }
            }

        // Items are passed through unchanged. Replay and retry both just call play, and looping
        // comes from the bundle's config, so it already reflects the live-video rule.
        ComposeSharedInlineShortVideoPlaybackHost(
            items,
            { it },
            currentItem,
            sourceUrl,
            playerState,
            bundle.posterConfig,
            currentItem?.news_id,
            true,
            controlsAutoHideMs,
            VideoViewModel::isLiveVideo,
            onCycleSpeed,
            pagerState,
            modifier,
            userScrollEnabled = userScrollEnabled,
            beyondViewportPageCount = beyondViewportPageCount,
            targetPage = targetPage,
            onTargetPageConsumed = onTargetPageConsumed,
            onPageSelected = onPageSelected,
            onLoadMore = onLoadMore,
            playbackSourceKey = source?.url,
            playbackState = uiState.playbackState,
            hasPlaybackSource = source != null,
            isLooping = bundle.config.loop,
            sharedPlaybackContext = sharedPlaybackContext,
            onPause = playerState.controller::pause,
            onPlay = playerState.controller::play,
            onLifecycleResume = onLifecycleResume,
            onPlaybackStateChanged = onPlaybackStateChanged,
            onReplay = playerState.controller::play,
            onRetry = playerState.controller::play,
            loadingTimeoutMs = loadingTimeoutMs,
            loadingStates = loadingStates,
            lifecycleOwner = lifecycleOwner,
        ) { item, isActive, itemSourceKey, _, hostOffset, onPlaybackHostLayoutChanged ->
            // 封面为空白时退回列表图
            val coverUrl = item.videoPackage.cover.takeUnless { it.isBlank() } ?: item.pic
            // Every page receives the same controller and playback state; isActive and
            // itemSourceKey are what separate the current page from the others.
            ShortVideoSharedInlinePlaybackPage(
                coverUrl,
                isActive,
                itemSourceKey,
                uiState.playbackState,
                playerState.controller,
                bundle.posterConfig,
                hostOffset,
                onPlaybackHostLayoutChanged,
                true,
                Modifier.fillMaxSize(),
            ) {
                // The overlay receives the whole shared playerState, not a per-item state.
                overlayContent(item, isActive, playerState)
            }
        }
    }
}
