/*
 * Holds the composable entry points of the news detail page and the small helpers they share.
 * composeNewsDetailDefaults passes the launch arguments into NewsDetailScreen. NewsDetailContent
 * connects the ViewModel's events stream to a NewsDetailEventCollector and renders the page
 * through NewsDetailScreenContent. NewsDetailBody fills in defaults, then hands off to
 * NewsDetailProviders. The scroll state and the comment-section offset come from the outer shell
 * and are shared with the collector, so a scroll-to-comments request uses the same position the
 * layout reports.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.util.UnstableApi
import cn.com.elrotor.composebase.mvvm.composablemodel.ViewStatus
import cn.com.elrotor.mobile.common.db.tables.News_detail
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.views.emojicomment.CommentDialogV2
import cn.com.elrotor.mobile.common.views.emojicomment.IEmojiCommentCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 新闻详情入口：由 NewsDetailComposeActivity 调用，参数来自启动 Intent。
 * 视频新闻不显示顶栏（视频区自带返回）；scrollToComment 打开后滚到评论区，openCommentDialog 打开后弹出评论框。
 */
@UnstableApi
@Composable
fun composeNewsDetailDefaults(
    newsID: String,
    classId: String,
    isVideo: Boolean,
    isVote: Boolean,
    scrollToComment: Boolean,
    openCommentDialog: Boolean,
    zt: Int,
    atlas: Int,
    isBigPic: Int,
    bigPic: String?,
    from: String?,
    closeAction: () -> Unit,
    backPressAction: (() -> Unit) -> Unit,
    newsDetailConsumer: (News_detail?) -> Unit,
    sdkInit: () -> Unit,
) {
    // onPublishAuth does no check of its own and runs the action it is given at once; the other
    // launch values go straight through under NewsDetailScreen's parameter names.
    NewsDetailScreen(
        newsId = newsID,
        classId = classId,
        showDomainTitle = isVideo,
        showCommentButton = isVote,
        showLikeButton = scrollToComment,
        showShareButton = openCommentDialog,
        mediaUserId = zt,
        fontId = atlas,
        mediaSubscribeType = isBigPic,
        editorScene = bigPic,
        editorSourceType = from,
        onBack = closeAction,
        onPublishAuth = { publish -> publish() },
        onSubscribeToken = newsDetailConsumer,
        onVideoNews = sdkInit,
        onBackPress = backPressAction,
    )
}

/**
 * 详情页外壳（NewsDetailScreen）内的内容：加载/失败提示与详情内容，随外壳的滚动状态滚动；
 * ViewModel 的内容事件（评论框、回复框、复制、滚到评论区）在这里处理。
 */
@UnstableApi
@Composable
fun NewsDetailContent(
    uiState: NewsDetailUiState,
    viewModel: NewsDetailComposeViewModel,
    newsId: String,
    classId: String,
    showDomainTitle: Boolean,
    isFloatWindowMode: Boolean,
    collectState: MutableLiveData<Boolean>,
    onBack: () -> Unit,
    onMediaItemPositioned: (Float) -> Unit,
    onCommentClick: () -> Unit,
    onBackPress: (() -> Unit) -> Unit,
    scrollState: ScrollState,
    commentOffset: MutableIntState,
) {
    val context = LocalContext.current
    // rememberUpdatedState keeps one State object whose value follows the latest uiState, so
    // children holding that object always read the current state.
    val state = rememberUpdatedState(uiState)
    // This holder starts at 0f, survives recomposition, and is shared with
    // NewsDetailScreenContent.
    val scrollFraction = remember { mutableStateOf(0f) }
    // 媒体区位置（LocalSectionScroll 上报）；滚动状态与评论区位置（LocalOnItemClick 上报）是外壳的
    val mediaOffset = remember { mutableIntStateOf(0) }
    // It is seeded once from isFloatWindowMode; remember has no key, so a later change of the
    // parameter does not reset it.
    val flagState = remember { mutableStateOf(isFloatWindowMode) }
    val scope = rememberCoroutineScope()

    // Keyed on viewModel, collection restarts only when a different ViewModel is passed in;
    // collect suspends for as long as this composition lives.
    LaunchedEffect(viewModel) {
        viewModel.events.collect(
            NewsDetailEventCollector(context, onBack, scope, scrollState, commentOffset, viewModel)
        )
    }

    // Descendants read the callback through LocalMediaItemPositioned instead of having it passed
    // through every call.
    CompositionLocalProvider(LocalMediaItemPositioned provides onMediaItemPositioned) {
        NewsDetailScreenContent(
            state,
            viewModel,
            scrollFraction,
            commentOffset,
            mediaOffset,
            showDomainTitle,
            scrollState,
            onBack,
            onBackPress,
            context,
            newsId,
            classId,
            collectState,
            flagState,
        ).renderContent()
    }
}

/** 加载状态与详情主体 */
@UnstableApi
@Composable
internal fun NewsDetailBody(
    viewModel: NewsDetailComposeViewModel,
    uiState: State<NewsDetailUiState>,
    scrollFraction: MutableState<Float>,
    pageIndex: MutableIntState,
    pageSize: MutableIntState,
    isVideo: Boolean,
    scrollState: ScrollState,
    onBack: () -> Unit,
    onAction: (() -> Unit) -> Unit,
    context: Context?,
    newsId: String?,
    classId: String?,
    liveData: MutableLiveData<Boolean>?,
    flagState: MutableState<Boolean>,
) {
    // Null arguments get defaults here: the context falls back to LocalContext, the ids to empty
    // strings, and liveData to a remembered MutableLiveData(false).
    NewsDetailProviders(
        viewModel,
        uiState,
        scrollFraction,
        pageIndex,
        pageSize,
        isVideo,
        scrollState,
        onBack,
        onAction,
        context ?: LocalContext.current,
        newsId.orEmpty(),
        classId.orEmpty(),
        liveData ?: remember { MutableLiveData(false) },
        flagState,
    ).Content()
}

/** 由 uiState 推出加载提示的状态 */
internal suspend fun CoroutineScope.loadNewsEffect(
    viewStatus: MutableState<ViewStatus>,
    uiState: State<NewsDetailUiState>,
) = ViewStatusEffect(viewStatus, uiState)(this)

/**
 * 媒体区（视频）上下文：滚动进度回调、是否显示媒体、开始加载
 */
class MediaInfoContext(
    val updateFraction: (Float) -> Unit = {},
    val showMedia: Boolean = false,
    val startLoad: () -> Unit = {},
)

/** 自媒体号作者条底部在窗口中的位置（像素）由此上报（onMediaItemPositioned） */
val LocalMediaItemPositioned = compositionLocalOf<(Float) -> Unit> { {} }

/**
 * 分享当前文章；收藏状态 liveData 交给分享面板显示，面板上的收藏 / 取消收藏由 ViewModel 处理
 */
internal fun dispatchShareNews(
    context: Context,
    title: String,
    url: String,
    viewState: State<NewsDetailUiState>,
    viewModel: NewsDetailComposeViewModel,
    liveData: MutableLiveData<Boolean>,
) {
    // Nothing is shared until the detail has loaded; the url, title, description and image all
    // come from the loaded news object.
    val news = viewState.value.newsDetail ?: return
    // context must be an Activity, or the cast throws ClassCastException.
    SPIInstance.shareService.share(
        context as Activity,
        news.Url,
        news.title,
        news.share_desc,
        news.share_img,
        null,
        true,
        false,
        false,
        true,
        true,
        0,
        viewModel.newsId,
        viewModel.classId,
        { viewModel.onFavorClick() },
        { liveData }
    )
}

/** 滚到评论区；位置未测出时不滚动 */
internal fun scrollToComments(scope: CoroutineScope, scrollState: ScrollState, position: MutableIntState): Job =
    scope.launch {
        // A position of 0 or less means the comment section has not reported its offset yet, so no
        // scroll happens; a reported 1200 animates to 1200 px.
        if (position.intValue > 0) scrollState.animateScrollTo(position.intValue)
    }

/** 打开回复框；hint 为“回复 某某：” */
internal fun showReplyDialog(
    activity: Activity,
    isDarkMode: Boolean,
    hint: String,
    callback: (String, String) -> Unit,
) {
    // The sent content and gif go straight to callback, and dismissing the dialog does nothing
    // here.
    CommentDialogV2.show(activity, hint, isDarkMode, true, object : IEmojiCommentCallback {
        override fun onSend(content: String, gif: String) {
            callback(content, gif)
        }

        override fun dismiss() {}
    })
}
