/*
 * Shows a vertically paged feed of short videos on a black background, plays the current page, and
 * records history and play-time statistics. ShortVideoHomeComposable takes the view model from the
 * context's store, loads the first page when the list is empty, and picks the current model from
 * the pager's current page. It hands the list, one shared player bundle and the playback callbacks
 * to the inline playback host, which draws each page through ShortVideoHomePage. Effects after the
 * UI fill a per-news-id collection map, add history once per video id, report play time and flush
 * it on dispose. ShortVideoHomePage gives the selected page the overlay that holds the controller,
 * and other pages a reduced overlay.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay

import androidx.annotation.OptIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.util.UnstableApi
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.composebase.composables.NoRippleTheme
import cn.com.elrotor.composebase.dimen.adaptiveDp
import cn.com.elrotor.composebase.mvvm.composablemodel.ViewStatus
import cn.com.elrotor.composebase.tips.TipsComposable
import cn.com.elrotor.mobile.common.services.IHistoryService
import cn.com.elrotor.mobile.videoplayer.core.PlaybackState
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerState
import cn.com.elrotor.mobile.videoplayer.unified.compose.VideoPlayerPosterConfig
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.mediacompose.home.mediaHomeTopInsetHeight
import cn.com.elrotor.mobile.xhnmedia.videoplay.model.ShortVideoHomeViewModel
import cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo.ShortVideoInlinePlayerHostLayout
import cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo.ShortVideoPureModeState
import cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo.nextSpeedOption
import cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo.rememberVerticalShortVideoPagerState
import cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo.rememberShortVideoPureModeState
import cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo.rememberShortVideoSharedInlinePlaybackContext
import cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo.rememberShortVideoTailRefreshRequestCoordinator
import cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo.submitTailRefreshRequest
import cn.com.elrotor.mobile.xhnmedia.videoplay.videostatistics.VideoStatisticsManager
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

/**
 * The speed click passes this list and the current speed to nextSpeedOption, and sets the result
 * on the controller.
 */
private val playbackSpeeds = listOf(0.5f, 1.0f, 1.5f, 2.0f)
/**
 * Passed to the host as speedOptions. The click handler never reads it, so it holds the same four
 * values as playbackSpeeds only by being written that way.
 */
private val speedOptions = listOf(0.5f, 1.0f, 1.5f, 2.0f)
/**
 * 15 000 ms, passed to the host as playbackHoldMillis together with loadingPlaybackStates.
 */
const val playbackHoldMillis = 15_000L
/**
 * 5 000 ms, passed to the host as controlsHideMillis.
 */
const val controlsHideMillis = 5_000L
/**
 * States the host receives as loading states. PLAYING is not among them.
 */
private val loadingPlaybackStates = setOf(
    PlaybackState.IDLE,
    PlaybackState.PREPARING,
    PlaybackState.BUFFERING,
)

/**
 * 视频的历史记录标识：优先使用非空白的 router.url，否则使用 news_id。
 */
private fun VideoViewModel.resolveRouteOrNewsId(): String {
    val routeUrl = router?.url?.takeIf { !it.isBlank() }
    if (routeUrl != null) {
        return routeUrl
    }
    // The key returned here is used both for addHistory and as the key in reportedVideoPages.
    return news_id
}

/**
 * 短视频首页：分页播放短视频，并上报历史记录和播放统计。
 */
@OptIn(markerClass = [UnstableApi::class])
@Composable
fun ShortVideoHomeComposable(showControls: Boolean) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // The context must be a ViewModelStoreOwner, or the cast throws. The model is scoped to that
    // owner, so recomposition gets the same instance and its list.
    val viewModel = ViewModelProvider(context as ViewModelStoreOwner).get(ShortVideoHomeViewModel::class.java)
    // Keyed on the view model, so this runs once per instance. The empty check keeps an already
    // loaded list from being refreshed again.
    LaunchedEffect(viewModel) {
        if (viewModel.videoList.isEmpty()) viewModel.refresh()
    }
    // Loaded once per composition. It may be null, which is why addHistory is called with ?.
    val historyService = remember { VocServiceLoader.load(IHistoryService::class.java) }
    // The page count follows the list size, so pages added by loadNextPage become reachable.
    val pagerState = rememberVerticalShortVideoPagerState(viewModel.videoList.size)
    // This can be null, and every use below is null-safe.
    val currentVideoModel = viewModel.videoList.findVideoModel(pagerState.currentPage)
    // A single bundle follows the current model. Every page receives the same playerState, so
    // swiping changes what this player plays, not which player is used.
    val videoPlayerBundle = rememberVideoViewModelUnifiedPlayerBundle(
        currentVideoModel,
        isVideoPlayAllowed(),
        false,
        500L,
        50L,
    )
    val currentSource = videoPlayerBundle.source
    val pureModeState = rememberShortVideoPureModeState()
    // Keyed by news_id. Filled by TrackShortVideoCollectionInfoEffect and read per page, with
    // VideoCollectionInfo.EMPTY when there is no entry.
    val collectionInfoMap = remember { mutableStateMapOf<String, VideoCollectionInfo>() }
    // Held only in memory, so history dedupe starts over when this composable leaves composition.
    val reportedVideoPages = remember { mutableStateMapOf<String, Boolean>() }
    val posterConfig = videoPlayerBundle.posterConfig
    val playerState = videoPlayerBundle.playerState
    // Reading .value here recomposes on every UI state change. The same value keys the statistics
    // effect below.
    val uiState = playerState.getUiState().value

    // 列表多于一条时为 true
    val canPauseWhenClickBtn = remember { mutableStateOf(true) }

    // Its active token is cleared on retry and on LOAD_MORE_FAILED, so a tail request can be
    // submitted again.
    val tailRefreshRequestCoordinator = rememberShortVideoTailRefreshRequestCoordinator()

    // Comment-dialog state from the registry, passed as the second argument of the shared inline
    // playback context.
    val isReleased = ShortVideoHomePlaybackStateRegistry.getCommentDialogState().value
    val sharedInlinePlaybackContext = rememberShortVideoSharedInlinePlaybackContext(
        showControls,
        isReleased,
    )
    NoRippleTheme {
        Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
            // Retry clears the tail token before refresh, so paging can request the tail again
            // after a failed load.
            TipsComposable(
                viewStatus = viewModel.viewStatus,
                onRetry = {
                    tailRefreshRequestCoordinator.clearActiveToken()
                    viewModel.refresh()
                },
                error = { viewModel.errorMessage },
            ) {
                // The host is only composed with at least one item, so findVideoModel and the last
                // index (size - 1) stay in range.
                if (viewModel.videoList.isNotEmpty()) {
                    // onLoadMore keys its request on the last item's router url. With 10 items
                    // that is index 9, and a null url becomes the empty string. pause, resume and
                    // both recovery requests all go to the one controller. posterTimestamp null
                    // becomes 0L.
                    ShortVideoInlinePlaybackHostWithPureMode(
                        models = viewModel.videoList,
                        toVideoModel = { baseItem -> listOf(baseItem).findVideoModel(0) },
                        currentVideoModel = currentVideoModel,
                        currentSourceUrl = currentSource?.url,
                        playerState = playerState,
                        posterConfig = posterConfig,
                        currentNewsId = currentVideoModel?.news_id,
                        pureModeState = pureModeState,
                        pagerState = pagerState,
                        sharedInlinePlaybackContext = sharedInlinePlaybackContext,
                        controlsHideMillis = controlsHideMillis,
                        onSpeedClick = {
                            playerState.getController().setSpeed(
                                nextSpeedOption(
                                    playerState.getUiState().value.speed,
                                    playbackSpeeds,
                                )
                            )
                        },
                        speedOptions = speedOptions,
                        pureModeIcon = R.mipmap.ic_pure,
                        speedIcon = R.mipmap.ic_speed,
                        rightArrowIcon = R.mipmap.right_arrow_gray,
                        canPauseWhenClickBtn = canPauseWhenClickBtn.value,
                        onLoadMore = {
                            // 以列表尾部的路由地址为标识请求下一页
                            submitTailRefreshRequest(
                                tailRefreshRequestCoordinator,
                                viewModel.videoList.findVideoModel(viewModel.videoList.size - 1)?.router?.url.orEmpty(),
                            ) { viewModel.loadNextPage() }
                        },
                        sourceUrl = currentSource?.url,
                        playbackState = uiState.playbackState,
                        canPlay = currentSource != null,
                        pause = playerState.getController()::pause,
                        resume = playerState.getController()::play,
                        onPlaybackStateChanged = ShortVideoHomePlaybackStateRegistry::setPlaybackState,
                        requestSelectedPageRecovery = playerState.getController()::play,
                        requestSelectedPlayback = playerState.getController()::play,
                        playbackHoldMillis = playbackHoldMillis,
                        loadingPlaybackStates = loadingPlaybackStates,
                        lifecycleOwner = lifecycleOwner,
                        sceneHostOverlay = { item, isSelected, sourceUrl, posterTimestamp, hostOffset, onHostLayoutChanged ->
                            val pageCollectionInfo = collectionInfoMap[item.news_id] ?: VideoCollectionInfo.EMPTY
                            ShortVideoHomePage(
                                model = item,
                                isSelected = isSelected,
                                playerState = playerState,
                                pureModeState = pureModeState,
                                collectionInfo = pageCollectionInfo,
                                sourceUrl = sourceUrl,
                                posterTimestamp = posterTimestamp ?: 0L,
                                hostOffset = hostOffset,
                                onHostLayoutChanged = onHostLayoutChanged,
                            )
                        }
                    )
                }
            }
            // Drawn after the content inside the Box, so this black bar covers the top inset above
            // the pages.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(mediaHomeTopInsetHeight())
                    .background(Color.Black)
            )
        }
    }

    // 当前视频的合集信息
    TrackShortVideoCollectionInfoEffect(
        currentVideoModel?.news_id,
        currentVideoModel != null && currentVideoModel.is_video_topic == 1,
        currentVideoModel?.news_id?.let { collectionInfoMap.containsKey(it) } == true,
    ) { info ->
        val newsId = currentVideoModel?.news_id
        // The info is stored under the current news id. With no current model it is dropped.
        if (newsId != null) {
            collectionInfoMap[newsId] = info
        }
    }

    // 历史记录上报当前视频
    LaunchedEffect(
        showControls,
        currentVideoModel?.news_id,
        currentVideoModel?.newsListString,
        pagerState.currentPage,
    ) {
        // 只有 showControls 为 true 时才上报历史
        if (!showControls) return@LaunchedEffect
        // With no current model there is nothing to report.
        val videoModel = currentVideoModel ?: return@LaunchedEffect
        val videoId = videoModel.resolveRouteOrNewsId()
        // A blank or null list string skips the report without marking it, so a later run with the
        // same id can still report.
        val listId = videoModel.newsListString?.takeIf { it.isNotBlank() } ?: return@LaunchedEffect
        // Dedupe: going back to a page already reported, such as page 3 after visiting 4, adds no
        // second history entry.
        if (reportedVideoPages[videoId] == true) return@LaunchedEffect
        historyService?.addHistory(videoId, listId)
        // Marked even when historyService is null, so a missing service is not retried for this
        // id.
        reportedVideoPages[videoId] = true
    }
    // Keyed on the whole UI state object, so every new state value reruns this. Each run while
    // playing or buffering with a known duration reports play time again.
    LaunchedEffect(uiState) {
        val playbackState = uiState.playbackState
        // 时长大于0且正在播放或缓冲时记录统计
        if (uiState.durationMs > 0 && (playbackState == PlaybackState.PLAYING || playbackState == PlaybackState.BUFFERING)) {
            VideoStatisticsManager.INSTANCE.reportPlayTime()
        }
    }
    LaunchedEffect(viewModel.videoList.size) {
        // Starts as true and becomes false for a one-item list. The host receives it as
        // canPauseWhenClickBtn.
        canPauseWhenClickBtn.value = viewModel.videoList.size > 1
    }
    // 下一页加载失败时清除尾部请求记录，以便再次请求
    LaunchedEffect(viewModel.viewStatus.value) {
        if (viewModel.viewStatus.value == ViewStatus.LOAD_MORE_FAILED) {
            tailRefreshRequestCoordinator.clearActiveToken()
        }
    }
    // Flushes the collected play time when this leaves composition or the context changes.
    DisposableEffect(context) {
        onDispose {
            VideoStatisticsManager.INSTANCE.flushPlayTime(context)
        }
    }
}

/**
 * 短视频单页
 * @param model 当前页的视频模型
 * @param isSelected 是否是选中页
 * @param playerState 播放器状态
 * @param pureModeState 纯净模式状态
 * @param collectionInfo 合集信息
 * @param sourceUrl 播放地址
 * @param posterTimestamp 封面配置使用的时间值
 * @param hostOffset 播放器宿主偏移
 * @param onHostLayoutChanged 播放器宿主布局变化回调
 */
@OptIn(markerClass = [UnstableApi::class])
@Composable
private fun ShortVideoHomePage(
    model: VideoViewModel,
    isSelected: Boolean,
    playerState: VideoPlayerState,
    pureModeState: ShortVideoPureModeState,
    collectionInfo: VideoCollectionInfo,
    sourceUrl: String?,
    posterTimestamp: Long,
    hostOffset: IntOffset,
    onHostLayoutChanged: (ShortVideoInlinePlayerHostLayout) -> Unit,
) {
    val pageShortVideoBottomPlayerControlsVisible =
        remember(model.news_id) { mutableStateOf(false) }
    // Set by onDragSeekingChanged and reset when the page's news_id changes.
    var pageShortVideoSheetVisible by remember(model.news_id) { mutableStateOf(false) }
    val uiState = playerState.getUiState().value

    // Used only in the unselected branch. There isSelected is false, so only the pure-mode and
    // sheet checks decide.
    val shouldShowBottomPlayerControls = !pureModeState.isPureMode.value
            && !pureModeState.isShowSheet.value
            && (!isSelected
            || (!uiState.isFullScreen
            && !pageShortVideoSheetVisible))

    // Built for each page, with the timestamp the host gave for that page, or 0L.
    val posterConfig = VideoPlayerPosterConfig(false, 500L, posterTimestamp)
    ShortVideoInlinePlaybackPageScene(
        model,
        isSelected,
        playerState,
        pureModeState,
        sourceUrl,
        posterConfig,
        hostOffset,
        onHostLayoutChanged,
        Modifier.padding(top = adaptiveDp(45)),
    ) { currentUiState, isShowCommentDialog ->
        if (isSelected) {
            // The selected page gets the controller and the live UI state. Topic videos
            // (is_video_topic == 1) use 23 for both sizes, and other videos use 14 and 18.
            ShortVideoInlineBusinessOverlay(
                model,
                currentUiState,
                playerState.getController(),
                pureModeState,
                collectionInfo,
                isShowCommentDialog,
                primaryClickDecorator,
                if (model.is_video_topic != 1) adaptiveDp(14) else adaptiveDp(23),
                if (model.is_video_topic != 1) adaptiveDp(18) else adaptiveDp(23),
                onEnterFullScreen = {
                    if (isSelected) {
                        playerState.getController().toggleFullScreen()
                    }
                },
                onEnterPureMode = {
                    if (isSelected) {
                        // This opens the sheet. isShowSheet then also hides the reduced overlay on
                        // the other pages.
                        pureModeState.isShowSheet.value = true
                    }
                },
                onDragSeekingChanged = { pageShortVideoSheetVisible = it },
            )
        } else if (shouldShowBottomPlayerControls) {
            // Unselected pages get the overlay without the player state or controller. It is shown
            // only while pure mode and the sheet are both off.
            ShortVideoBusinessOverlay(
                model,
                collectionInfo,
                isShowCommentDialog,
                primaryClickDecorator,
                if (model.is_video_topic != 1) adaptiveDp(14) else adaptiveDp(23),
                if (model.is_video_topic != 1) adaptiveDp(18) else adaptiveDp(23),
                {
                    if (isSelected) {
                        playerState.getController().toggleFullScreen()
                    }
                },
                {
                    if (isSelected) {
                        pureModeState.isShowSheet.value = true
                    }
                },
            )
        }
    }
}
