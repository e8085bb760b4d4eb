/*
 * Builds the Compose news detail screen and its ViewModel, keyed by newsId. It forwards lifecycle
 * resume and pause, RxBus events and one-shot UI events to or from that ViewModel, and renders
 * uiState into a top bar, a bottom bar and a scrollable content area. The content reports its
 * measured positions back through composition locals and callbacks: the comment offset drives
 * scroll-to-comment and the bottom bar's comment flag, the media section offset fires onVideoNews
 * once, and the media item bottom is compared with the top bar's bottom. Saveable flags keyed by
 * newsId make the first-load actions run once per article, even across configuration changes. The
 * top-level helpers at the end repeat the same state writes and scroll launches as plain
 * functions.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.media3.common.util.UnstableApi
import cn.com.elrotor.composebase.moshi.MoshiUtils
import cn.com.elrotor.loginutil.activity.SettingFontSizeActivity
import cn.com.elrotor.composebase.rxbus.ObserveRxBusEvents
import cn.com.elrotor.mobile.common.api.zimeitihao.Media
import cn.com.elrotor.mobile.common.db.tables.News_detail
import cn.com.elrotor.mobile.common.rxbusevent.AudioCloseEvent
import cn.com.elrotor.mobile.common.rxbusevent.AudioPlayStateEvent
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent
import cn.com.elrotor.mobile.common.rxbusevent.PublishEvent
import cn.com.elrotor.mobile.common.rxbusevent.SharePosterEvent
import cn.com.elrotor.mobile.common.services.MonitorParams
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.views.emojicomment.CommentDialogV2
import cn.com.elrotor.mobile.common.views.emojicomment.IEmojiCommentCallback
import cn.com.elrotor.mobile.xhnnews.detail.compose.components.NewsDetailBottomBar
import cn.com.elrotor.mobile.xhnnews.detail.compose.components.NewsDetailPinchZoomWrapper
import cn.com.elrotor.mobile.xhnnews.detail.compose.components.NewsDetailTopBar
import cn.com.elrotor.mobile.xhnnews.detail.video.NewsDetailFloatWindowCoordinator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The default does nothing; NewsDetailScreen provides a setter that stores the comment section
 * offset measured by the content.
 */
val LocalOnItemClick = compositionLocalOf<(Int) -> Unit> { {} }
/**
 * A default MediaInfoContext is built when no provider is present; this screen does not provide
 * one.
 */
val LocalMediaInfo = compositionLocalOf { MediaInfoContext() }
/**
 * NewsDetailScreen provides a setter for the media section offset; each new value restarts the
 * one-time onVideoNews check.
 */
val LocalSectionScroll = compositionLocalOf<(Int) -> Unit> { {} }

/**
 * 新闻详情页面 - Compose 版本
 */
@UnstableApi
@Composable
fun NewsDetailScreen(
    newsId: String,
    classId: String,
    showDomainTitle: Boolean = false,
    showFavorButton: Boolean = false,
    showCommentButton: Boolean = false,
    showLikeButton: Boolean = false,
    showShareButton: Boolean = false,
    mediaUserId: Int = 0,
    fontId: Int = 0,
    mediaSubscribeType: Int = 0,
    editorScene: String? = null,
    editorSourceType: String? = null,
    onBack: () -> Unit,
    onPublishAuth: (() -> Unit) -> Unit = {},
    onSubscribeToken: (News_detail?) -> Unit = {},
    onVideoNews: () -> Unit = {},
    onBackPress: (() -> Unit) -> Unit,
    viewModel: NewsDetailComposeViewModel = viewModel(
        key = "NewsDetail_$newsId",
        factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Any other class is rejected here, so the unchecked cast at the return can only
                // yield a NewsDetailComposeViewModel.
                if (!modelClass.isAssignableFrom(NewsDetailComposeViewModel::class.java)) {
                    throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
                }
                // The arguments are captured when the instance is first created; the keyed
                // viewModel call reuses that instance for the same newsId, so later parameter
                // changes do not reach it.
                return NewsDetailComposeViewModel(
                    newsId,
                    classId,
                    showDomainTitle,
                    showCommentButton,
                    mediaUserId,
                    fontId,
                    mediaSubscribeType,
                    editorScene,
                    editorSourceType
                ) as T
            }
        }
    )
) {
    val owner = LocalLifecycleOwner.current
    // Keying on the owner re-registers the observer if the owner changes, and onDispose removes it
    // so the ViewModel is not called after the screen leaves composition.
    DisposableEffect(owner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                // addObserver replays events up to the current state, so an already resumed screen
                // gets this branch at once; onResume always runs before refreshOnResume.
                Lifecycle.Event.ON_RESUME -> {
                    viewModel.onResume()
                    viewModel.refreshOnResume()
                }
                Lifecycle.Event.ON_PAUSE -> viewModel.onPause()
                else -> Unit
            }
        }
        owner.lifecycle.addObserver(observer)
        onDispose { owner.lifecycle.removeObserver(observer) }
    }

    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Starts from showFavorButton until the first loaded detail replaces it; a new newsId resets
    // the saved value.
    var isFloatWindowMode by rememberSaveable(newsId) { mutableStateOf(showFavorButton) }

    // 防重复标识：记录是否已经处理过浮窗判断
    var hasOpenedVideoFloatWindow by rememberSaveable(newsId) { mutableStateOf(false) }

    // onSubscribeToken receives every detail value, null included. The float-window decision is
    // taken only for the first non-null detail, and hasOpenedVideoFloatWindow blocks later reloads
    // from changing it.
    LaunchedEffect(uiState.newsDetail, showDomainTitle) {
        val news = uiState.newsDetail
        onSubscribeToken(news)
        if (news != null && !hasOpenedVideoFloatWindow) {
            isFloatWindowMode = NewsDetailFloatWindowCoordinator.canFloatVideo(news, showDomainTitle)
            hasOpenedVideoFloatWindow = true
        }
    }

    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // 使用普通滚动状态
    val scrollState = rememberScrollState()

    // 评论区位置（用于滚动）
    val commentOffsetState = remember { mutableIntStateOf(0) }
    // The state object itself is passed to NewsDetailContent; the delegate is used for reads and
    // writes inside this function.
    var commentOffset by commentOffsetState

    /** 滚动到评论区；位置尚未测量时最多等待 2 秒 */
    fun scrollToCommentSection(): Job = scope.launch {
        // Zero means the offset is not measured yet. withTimeoutOrNull returns null after 2000 ms,
        // and the second check then skips the scroll instead of scrolling to 0.
        if (commentOffset <= 0) {
            withTimeoutOrNull(2000L) {
                snapshotFlow { commentOffset }.first { it > 0 }
            }
        }
        if (commentOffset > 0) {
            scrollState.animateScrollTo(commentOffset)
        }
    }

    fun scrollToTop(): Job = scope.launch {
        scrollState.animateScrollTo(0)
    }

    val commentVisible by remember {
        derivedStateOf {
            // derivedStateOf notifies readers only when the Boolean flips. Example: with an offset
            // of 3000 it turns true once the scroll value reaches 2800.
            commentOffset > 0 && scrollState.value >= commentOffset - 200 // 提前200px显示
        }
    }

    // 媒体区域位置（滚动到该位置时回调一次）
    var mediaSectionOffset by remember { mutableIntStateOf(0) }
    // Saveable, so a configuration change does not fire onVideoNews again for the same article.
    var hasNotifiedMediaSection by rememberSaveable(newsId) { mutableStateOf(false) }

    // Waits until the viewport's bottom edge reaches the section. Example: scroll 400 plus
    // viewport 1800 gives 2200, which is at least 2100, so the callback fires. The flag is set
    // before the callback.
    LaunchedEffect(mediaSectionOffset) {
        if (mediaSectionOffset <= 0 || hasNotifiedMediaSection) {
            return@LaunchedEffect
        }
        snapshotFlow { scrollState.value + scrollState.viewportSize >= mediaSectionOffset }
            .filter { it }
            .first()
        hasNotifiedMediaSection = true
        onVideoNews()
    }

    // Float.MAX_VALUE marks "not positioned yet" and keeps mediaItemVisible false until
    // NewsDetailContent reports a value.
    var mediaItemHeightPx by remember { mutableStateOf(Float.MAX_VALUE) }
    var mediaItemViewportHeightPx by remember { mutableStateOf(0f) }
    // 5 dp converted at the current density, for example 15 px at density 3.
    val mediaItemBottomOffsetPx = with(LocalDensity.current) { 5.dp.toPx() }

    // 媒体文章中媒体条目底部是否已越过顶栏底部 5dp
    val mediaItemVisible by remember {
        // True only for media articles (is_media == 1) whose reported position is at least 5 dp
        // above the top bar's bottom. Example: bottom 300 and margin 15 give true for 285 and
        // false for 286.
        derivedStateOf {
            val news = uiState.newsDetail
            if (news?.is_media == 1 &&
                mediaItemHeightPx != Float.MAX_VALUE &&
                mediaItemHeightPx <= mediaItemViewportHeightPx - mediaItemBottomOffsetPx
            ) {
                true
            } else {
                false
            }
        }
    }

    // 订阅 RxBus 事件
    ObserveRxBusEvents {
        // Each handler forwards the bus event to the matching ViewModel method.
        on<AudioPlayStateEvent> { event ->
            viewModel.onAudioPlayStateChanged(event)
        }
        on<AudioCloseEvent> {
            viewModel.onAudioClosed()
        }
        on<LoginEvent> {
            viewModel.onLoginStateChanged()
        }
        on<SharePosterEvent> {
            // Ignored while the detail is not yet loaded.
            uiState.newsDetail?.let { news ->
                SPIInstance.shareService.sharePoster(context as Activity, news)
            }
        }
        on<PublishEvent> {
            viewModel.onCommentPublished()
        }
    }

    // 处理 ViewModel 发出的一次性事件
    LaunchedEffect(Unit) {
        // The Unit key starts the collector once, so recomposition does not restart it.
        // ScrollToComment launches a separate job, so collection continues during the animation.
        // Event types not listed here are dropped.
        viewModel.uiEvents.collect { event ->
            when (event) {
                is NewsDetailUiEvent.ShowToast ->
                    Toast.makeText(context, event.message, Toast.LENGTH_SHORT).show()
                NewsDetailUiEvent.Finish -> onBack()
                NewsDetailUiEvent.ScrollToComment -> scrollToCommentSection()
                NewsDetailUiEvent.OpenFontSetting ->
                    context.startActivity(Intent(context, SettingFontSizeActivity::class.java))
                else -> Unit
            }
        }
    }

    // 详情加载完成后只执行一次的启动动作
    var hasHandledLaunchActions by rememberSaveable(newsId) { mutableStateOf(false) }

    // Runs once per newsId after the detail first loads: showLikeButton starts the auto action and
    // showShareButton opens the comment input. Setting the flag relaunches the effect, but the
    // guard then does nothing.
    LaunchedEffect(uiState.newsDetail, showLikeButton, showShareButton, hasHandledLaunchActions) {
        if (!hasHandledLaunchActions && uiState.newsDetail != null) {
            if (showLikeButton) {
                viewModel.startAutoAction()
            }
            if (showShareButton) {
                viewModel.showCommentInput()
            }
            hasHandledLaunchActions = true
        }
    }

    // A LiveData copy of isCollected for the share panel and NewsDetailContent, which take
    // LiveData; remember keeps one instance across recompositions.
    val collectState = remember { MutableLiveData(false) }

    // Re-syncs the LiveData each time isCollected changes.
    LaunchedEffect(uiState.isCollected) {
        collectState.value = uiState.isCollected
    }

    /**
     * 分享文章
     */
    fun shareNewsArticle() {
        // Without a loaded detail the share panel is not opened.
        val newsDetail = uiState.newsDetail ?: return
        val shareService = SPIInstance.shareService
        val activity = context as Activity
        // The share panel gets a favor-click callback and a provider for collectState, so it can
        // toggle and read the favorite state.
        shareService.share(
            activity,
            newsDetail.Url,
            newsDetail.title,
            newsDetail.share_desc,
            newsDetail.share_img,
            null,
            true,
            false,
            false,
            true,
            true,
            0,
            newsId,
            classId,
            { viewModel.onFavorClick() },
            { collectState }
        )

        // 媒体文章记录分享监控事件
        if (newsDetail.is_media == 1) {
            // Parses the media JSON; if the result is null, the event records a null media_id.
            val media = MoshiUtils.fromJson(newsDetail.media, Media::class.java)
            val monitorService = SPIInstance.monitorService
            val params = MonitorParams.obtain()
            params.put("title", newsDetail.title)
            params.put("news_id", newsDetail.ID)
            params.put("media_id", media?.id)
            monitorService.onEvent("self-media_news_share", params)
        }
    }

    Scaffold(
        topBar = {
            if (!showDomainTitle) {
                // After each layout this records the window bottom of the top bar box, which is
                // the threshold for mediaItemVisible. The box exists only when showDomainTitle is
                // false.
                Box(
                    modifier = Modifier.onGloballyPositioned { coordinates ->
                        mediaItemViewportHeightPx = coordinates.boundsInWindow().bottom
                    }
                ) {
                    NewsDetailTopBar(
                        uiState.newsDetail,
                        uiState.mediaSubscribeInfo,
                        onBack,
                        { viewModel.onMoreClick() },
                        { shareNewsArticle() },
                        mediaItemVisible,
                        uiState.isMediaSubscribed,
                        { viewModel.onSubscribeClick() }
                    )
                }
            }
        },
        bottomBar = {
            if (uiState.newsDetail != null &&
                (uiState.favorButtonStatus || uiState.showCoinTask > 0)
            ) {
                // Shown only after the detail loads, and only when favorButtonStatus is set or
                // showCoinTask is positive.
                NewsDetailBottomBar(
                    uiState.favorButtonStatus,
                    uiState.commentCount,
                    uiState.likeCount,
                    uiState.isLiked,
                    uiState.newsDetail?.icon_like,
                    uiState.newsDetail?.icon_liked,
                    commentVisible,
                    // 可以问记者的文章（can_ask 为 1）显示问记者按钮，同图集页
                    uiState.newsDetail?.can_ask == 1,
                    { viewModel.showCommentInput() },
                    { scrollToCommentSection() },
                    { scrollToTop() },
                    { viewModel.onLikeClick() },
                    { shareNewsArticle() },
                    { SPIInstance.newsService.startReporterSubmitPage(newsId, "") },
                    { viewModel.onExtraActionClick() },
                    Modifier.navigationBarsPadding()
                )
            }
        },
        containerColor = Color.White
    ) { innerPadding ->
        NewsDetailPinchZoomWrapper(Modifier.padding(innerPadding)) {
            // The locals write into this screen's state, so positions measured deep in the content
            // drive scrolling, visibility and onVideoNews.
            CompositionLocalProvider(
                LocalOnItemClick provides { offset -> commentOffset = offset },
                LocalSectionScroll provides { offset -> mediaSectionOffset = offset }
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                ) {
                    // onCommentClick goes through onPublishAuth first; the dialog opens only when
                    // the caller runs the block it receives.
                    NewsDetailContent(
                        uiState = uiState,
                        viewModel = viewModel,
                        newsId = newsId,
                        classId = classId,
                        showDomainTitle = showDomainTitle,
                        isFloatWindowMode = isFloatWindowMode,
                        collectState = collectState,
                        onBack = onBack,
                        onBackPress = onBackPress,
                        scrollState = scrollState,
                        commentOffset = commentOffsetState,
                        onMediaItemPositioned = { bottom -> mediaItemHeightPx = bottom },
                        onCommentClick = {
                            onPublishAuth {
                                // Uses the default dark-mode and newsId arguments and passes the
                                // sent content and gif to sendComment.
                                showCommentDialog(context as Activity) { content, gif ->
                                    viewModel.sendComment(content, gif)
                                }
                            }
                        }
                    )
                }
            }
        }
    }
}

/**
 * 打开评论输入框
 */
fun showCommentDialog(
    activity: Activity,
    isDarkMode: Boolean = false,
    newsId: String = "",
    callback: (String, String) -> Unit
) {
    // The callback forwards onSend only; dismiss is handled as a no-op.
    CommentDialogV2.show(activity, newsId, isDarkMode, false, object : IEmojiCommentCallback {
        override fun onSend(content: String, gif: String) {
            callback(content, gif)
        }

        override fun dismiss() {}
    })
}

/** rememberSaveable 的初始状态 */
fun createDefaultFlag(): MutableState<Boolean> = mutableStateOf(false)

/**
 * Returns a new false Boolean state on each call, just like createDefaultFlag.
 */
fun createFlagDefault(): MutableState<Boolean> = mutableStateOf(false)

fun createFlagState(): MutableState<Boolean> = mutableStateOf(false)

/** LocalOnItemClick、LocalSectionScroll 与 LocalMediaInfo 的默认值 */
fun createDefaultIntCallback(): (Int) -> Unit = {}

/**
 * A no-op Int callback of the same shape as the defaults of LocalOnItemClick and
 * LocalSectionScroll.
 */
fun createSecondIntCallback(): (Int) -> Unit = {}

/**
 * Builds a new MediaInfoContext on each call.
 */
fun createMediaInfoDefault(): MediaInfoContext = MediaInfoContext()

/** 各回调参数的默认值：什么也不做 */
fun ignoreNewsDetail(news: News_detail?): Any = Unit

/**
 * Ignores its inputs and returns Unit typed as Any, as do the functions just above and below.
 */
fun noOpAction(): Any = Unit

fun invokeNoOp(action: () -> Unit): Any = Unit

fun unitCallback(value: Int): Any = Unit

fun unitForInt(value: Int): Any = Unit

/** 评论区、媒体区位置与顶栏底边的记录 */
fun setIntState(state: MutableIntState, value: Int) {
    // Writing intValue takes effect in snapshots, so snapshotFlow and derivedStateOf readers of
    // this state see the new value.
    state.intValue = value
}

fun setScrollPosition(state: MutableIntState, value: Int) {
    // Same write as setIntState.
    state.intValue = value
}

fun setHeight(state: MutableState<Float>, value: Float) {
    // Stores a Float such as the media item's reported position into the given state.
    state.value = value
}

/** 分享面板读取收藏状态 */
fun getLiveDataValue(liveData: MutableLiveData<Boolean>): Boolean? = liveData.value

/**
 * The same animation as scrollToTop inside NewsDetailScreen, with the scope and scroll state
 * passed in.
 */
fun scrollToTopAsync(scope: CoroutineScope, scrollState: ScrollState): Job =
    scope.launch { scrollState.animateScrollTo(0) }

/** 滚到评论区；位置尚未测量时最多等待 2 秒 */
fun scrollToCommentSectionAsync(scope: CoroutineScope, scrollState: ScrollState, offset: MutableIntState): Job =
    scope.launch {
        // Mirrors scrollToCommentSection with the offset state passed in. Example: if the offset
        // is 0 at launch and becomes 2400 after 500 ms, it scrolls to 2400; if it is still 0 after
        // 2000 ms, there is no scroll.
        if (offset.intValue <= 0) {
            withTimeoutOrNull(2000L) { snapshotFlow { offset.intValue }.first { it > 0 } }
        }
        if (offset.intValue > 0) scrollState.animateScrollTo(offset.intValue)
    }
