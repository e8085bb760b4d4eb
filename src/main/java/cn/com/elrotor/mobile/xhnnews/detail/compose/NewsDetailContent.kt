/*
 * Renders a news detail screen in Compose, choosing either a video layout, with a fixed video area
 * above a scrolling body, or a plain scrolling layout. Both layouts feed the same body composable
 * and share the caller's ScrollState. The body stacks these parts in order: author strip, info,
 * vote or web content, topic card, channel entry, share, reporter, ad, editor pushes, related news
 * and comments. It prefers values from the UI state over the same fields of the detail record.
 * Comment taps and menus are handled outside composition through the current foreground Activity,
 * and they end in the text callbacks or a report page.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose

import android.app.Activity
import android.content.Context

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import cn.com.elrotor.mobile.xhnnews.detail.morelableview.MoreLabelView
import cn.com.elrotor.mobile.xhnnews.detail.morelableview.MoreLabelViewModel
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalContext
import androidx.media3.common.util.UnstableApi

import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.newslist.basenewslist.NewsListItem
import cn.com.elrotor.composebase.foreground.ForegroundManager
import cn.com.elrotor.composebase.moshi.MoshiUtils
import cn.com.elrotor.mobile.base.util.ScreenUtils
import cn.com.elrotor.mobile.base.widget.CommonDialog
import cn.com.elrotor.mobile.common.db.tables.News_detail
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.detail.NewsDetailModel
import cn.com.elrotor.mobile.xhnnews.detail.bean.NewsDetailReporterBean
import cn.com.elrotor.mobile.xhnnews.detail.compose.sections.AdSection
import cn.com.elrotor.mobile.xhnnews.detail.compose.sections.CommentSection
import cn.com.elrotor.mobile.xhnnews.detail.compose.sections.NewsDetailVideoSection
import cn.com.elrotor.mobile.xhnnews.detail.compose.sections.NewsInfoSection
import cn.com.elrotor.mobile.xhnnews.detail.compose.sections.NewsMediaSection
import cn.com.elrotor.mobile.xhnnews.detail.compose.sections.RelatedNewsSection
import cn.com.elrotor.mobile.xhnnews.detail.compose.sections.ShareSection
import cn.com.elrotor.mobile.xhnnews.detail.compose.sections.TopicCardSection
import cn.com.elrotor.mobile.xhnnews.detail.compose.sections.WebViewSection
import cn.com.elrotor.mobile.xhnnews.detail.reporter.NewsDetailReporterViewModel
import cn.com.elrotor.mobile.xhnnews.detail.reporter.NewsReporterComposable

import com.evnedor.wxhn.newslist.home.views.vote.VoteComposable

@Composable
@UnstableApi
/**
 * 完整的新闻详情 Compose 根节点，负责按视频 / 常规布局编排内容。
 */
fun NewsDetailContent(
    uiState: cn.com.elrotor.mobile.xhnnews.detail.compose.NewsDetailUiState,
    isVideo: Boolean,
    autoPlay: Boolean = false,
    scrollState: ScrollState = rememberScrollState(),
    onCommentClick: () -> Unit,
    onTextClick: (String) -> Unit = { },
    onTextPair: (String, String) -> Unit = { _, _ -> },
    onTextSubmit: (String) -> Unit = { },
    onActionClick: () -> Unit = { },
    onMenuRequest: (() -> Unit) -> Unit = { },
    onRefresh: () -> Unit = { },
    onBack: () -> Unit = { },
) {
    // Returning here means nothing is drawn while the detail record is missing; each layout checks
    // it again on its own.
    if (uiState.newsDetail == null) {
        return
    }
    // Only the video layout receives autoPlay, onActionClick, onMenuRequest, onRefresh and onBack,
    // so these have no effect when isVideo is false.
    if (isVideo) {
        VideoNewsContent(
            uiState = uiState,
            autoPlay = autoPlay,
            scrollState = scrollState,
            onAction = onCommentClick,
            onTextClick = onTextClick,
            onTextPair = onTextPair,
            onTextSubmit = onTextSubmit,
            onActionClick = onActionClick,
            onMenuRequest = onMenuRequest,
            onRefresh = onRefresh,
            onBack = onBack,
        )
    } else {
        RegularNewsContent(
            uiState = uiState,
            scrollState = scrollState,
            onAction = onCommentClick,
            onTextClick = onTextClick,
            onTextPair = onTextPair,
            onTextSubmit = onTextSubmit,
        )
    }
}

@UnstableApi
@Composable
/**
 * 视频布局：上方视频区固定，下方详情内容可滚动。
 */
private fun VideoNewsContent(
    uiState: cn.com.elrotor.mobile.xhnnews.detail.compose.NewsDetailUiState,
    autoPlay: Boolean,
    scrollState: ScrollState,
    onAction: () -> Unit,
    onTextClick: (String) -> Unit,
    onTextPair: (String, String) -> Unit,
    onTextSubmit: (String) -> Unit,
    onActionClick: () -> Unit,
    onMenuRequest: (() -> Unit) -> Unit,
    onRefresh: () -> Unit,
    onBack: () -> Unit,
) {
    val detail = uiState.newsDetail ?: return
    // The full-screen flag lives here and is passed down with a setter lambda, so the video
    // section can read and change it; it is lost if this composable leaves composition.
    val isFullScreen = remember { mutableStateOf(false) }
    val context: Context = LocalContext.current
    val screenWidth = ScreenUtils.getScreenWidth(ComposeBaseApplication.instance)
    // The video height is read from a dimension resource as a whole pixel offset and is subtracted
    // from the threshold below.
    val videoHeight = context.resources.getDimensionPixelOffset(R.dimen.video_height)

    // 滚动距离换算为 0~1 的进度时所用的分母，至少 100px
    val iosThreshold = ((screenWidth * 1.2f) - videoHeight).coerceAtLeast(100f)

    // Because derivedStateOf reads scrollState.value, fraction is recomputed on every scroll, but
    // readers recompose only when the clamped result changes. For example, a width of 1080 and a
    // video height of 600 give a threshold of 1296 − 600 = 696. A scroll of 348 then gives 0.5,
    // and anything past 696 stays at 1. The threshold used is the one captured at first
    // composition.
    val fraction by remember {
        derivedStateOf {
            (scrollState.value / iosThreshold).coerceIn(0f, 1f)
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The arguments are positional, so their order must follow the parameter list of
            // NewsDetailVideoSection.
            NewsDetailVideoSection(
                detail,
                autoPlay,
                onActionClick,
                onMenuRequest,
                onBack,
                onRefresh,
                uiState.isVideoActive,
                isFullScreen.value,
                { isFullScreen.value = it },
                fraction,
            )

            // weight(1f) gives the body all the height left below the video, and only this column
            // scrolls. Its scroll state is the same one that drives fraction, so the video area
            // stays in place.
            Column(
                modifier =
                    Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .verticalScroll(scrollState),
            ) {
                NewsContentBody(
                    uiState = uiState,
                    scrollState = scrollState,
                    onCommentClick = onAction,
                    onTextClick = onTextClick,
                    onTextPair = onTextPair,
                    onTextSubmit = onTextSubmit,
                )
            }
        }
    }
}

@Composable
/**
 * 常规图文内容区，仅负责滚动容器。
 */
private fun RegularNewsContent(
    uiState: cn.com.elrotor.mobile.xhnnews.detail.compose.NewsDetailUiState,
    scrollState: ScrollState,
    onAction: () -> Unit,
    onTextClick: (String) -> Unit,
    onTextPair: (String, String) -> Unit,
    onTextSubmit: (String) -> Unit,
) {
    if (uiState.newsDetail == null) {
        return
    }
    // In the regular layout the whole body scrolls as one column with the caller's state.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .verticalScroll(scrollState),
    ) {
        NewsContentBody(
            uiState = uiState,
            scrollState = scrollState,
            onCommentClick = onAction,
            onTextClick = onTextClick,
            onTextPair = onTextPair,
            onTextSubmit = onTextSubmit,
        )
    }
}

@Composable
/**
 * 详情主体内容（文章、评论、投票、广告、话题）。
 */
private fun NewsContentBody(
    uiState: NewsDetailUiState,
    scrollState: ScrollState,
    onCommentClick: () -> Unit,
    onTextClick: (String) -> Unit = { },
    onTextPair: (String, String) -> Unit = { _, _ -> },
    onTextSubmit: (String) -> Unit = { },
) {
    // This repeats the null check because the body can also be reached from the video layout.
    val detail = uiState.newsDetail ?: return
    // The provider is read here during composition, because CompositionLocal values cannot be read
    // inside the onGloballyPositioned lambda below.
    val onContentTopRef = LocalOnItemClick.current
    // A null value in uiState falls back to the matching field of the detail record; a non-null
    // uiState value always wins.
    val relatedNews = uiState.relatedNews ?: detail.related
    val pushList = uiState.pushList ?: detail.pushlist
    val reporterJson = uiState.reporter ?: detail.reporter
    val isTopic = detail.is_topic == 1
    // This is recomputed only when relatedNews changes; both null and an empty value hide the
    // related section.
    val hasRelated = remember(relatedNews) { !relatedNews.isNullOrEmpty() }
    val relatedTitle = detail.related_title ?: "相关推荐"

    // Despite its name, this flag only decides whether the info section shows the comment count,
    // and it does so only when there is no vote model.
    val shouldShowWebView = uiState.voteModel == null

    // 自媒体号文章：正文前是号的作者条
    if (detail.is_media == 1) {
        // The media section receives the position callback from LocalMediaItemPositioned, so the
        // caller can learn where the author strip sits.
        NewsMediaSection(detail.media, LocalMediaItemPositioned.current)
    }

    NewsInfoSection(
        detail = detail,
        isShowCommentCount = shouldShowWebView,
        commentCount = uiState.commentCount,
    )

    // The vote replaces the web content only when showVote is true and a model exists. A model
    // with showVote false still shows the web content.
    if (uiState.showVote && uiState.voteModel != null) {
        VoteComposable(
            voteModel = uiState.voteModel,
        )
    } else {
        // 内容区
        WebViewSection(
            detail = detail,
            scrollState = scrollState,
        )
    }

    if (isTopic) {
        TopicCardSection(topic = detail.topic)
    }

    // 二级频道入口：文章属于某个频道或自媒体号时显示
    if (detail.is_media == 1 || !detail.channelId.isNullOrEmpty()) {
        // The factory creates the MoreLabelView once, and update hands it a MoreLabelViewModel
        // built from the current detail.
        AndroidView(
            factory = { context -> MoreLabelView(context) },
            modifier = Modifier.fillMaxWidth(),
            update = { it.setData(MoreLabelViewModel(detail)) },
        )
    }

    ShareSection(detail = detail)

    // The reporter block needs both the app-wide flag and a non-empty JSON string.
    if (ComposeBaseApplication.isReporterEnabled && !reporterJson.isNullOrEmpty()) {
        // The JSON is parsed once per distinct string, and any exception yields null, which hides
        // the reporter block.
        val reporterBean = remember(reporterJson) {
            try {
                MoshiUtils.fromJson(reporterJson, NewsDetailReporterBean::class.java)
            } catch (e: Exception) {
                null
            }
        }
        if (reporterBean != null) {
            val docId = detail.ID ?: ""
            // The view model is rebuilt when the bean or the ID changes. A null ID is keyed as an
            // empty string, while the model still receives detail.ID as it is.
            val reporterViewModel = remember(reporterBean, docId) {
                NewsDetailReporterViewModel(mNewsBean = reporterBean, mDocId = detail.ID)
            }
            NewsReporterComposable(
                viewModel = reporterViewModel,
            )
        }
    }

    // The push list that follows is converted once per pushList value, with null treated as empty,
    // and a null result draws no list item.
    AdSection(adJson = detail.adimg)
    // 编辑推送：NewsDetailModel.getPushList 的编辑推荐，各条打开其新闻，“更多”打开编辑推荐列表
    remember(pushList) { NewsDetailModel().getPushList(pushList.orEmpty()) }?.let { NewsListItem(it) }

    if (hasRelated) {
        RelatedNewsSection(
            title = relatedTitle,
            relatedNewsJson = relatedNews,
            detail = detail,
        )
    }

    // 评论区
    Box(
        modifier =
            Modifier
             .onGloballyPositioned { coordinates ->
                    val contentTopPx = coordinates.positionInParent().y.toInt()
                    // This runs whenever the comment area is laid out or moves. It reports the
                    // area's top edge within the scrolled column (the scroll position that brings
                    // it to the top), in whole pixels, through LocalOnItemClick.
                    onContentTopRef(contentTopPx)
                },
    ) {
        // Each per-comment callback is wrapped so it carries uiState, detail and the text
        // callbacks into the plain functions below, which run outside composition.
        CommentSection(
            commentList = uiState.commentList,
            hotCommentList = uiState.hotCommentList,
            commentCount = uiState.commentCount,
            isCommentListEnd = uiState.isCommentListEnd,
            onAction = onCommentClick,
            onCommentClick = { commentId -> onCommentClickById(uiState, detail, onTextPair, onTextSubmit, commentId) },
            onReplyRequest = { postNewsReply(detail) },
            onTextClick = onTextClick,
            onMenuShow = { comment -> showCommentMenu(detail, onTextPair, onTextSubmit, comment) },
        )
    }
}

/**
 * A click arrives with only an ID, so the comment is looked up before the menu is shown.
 */
private fun onCommentClickById(
    uiState: NewsDetailUiState,
    detail: News_detail,
    onTextPair: (String, String) -> Unit,
    onTextSubmit: (String) -> Unit,
    commentId: String,
) {
    // Latest comments are searched before hot ones and the first ID match wins. The function
    // quietly does nothing if no comment matches or no Activity is in the foreground.
    val comment = (uiState.commentList + uiState.hotCommentList).firstOrNull { it.id == commentId } ?: return
    val activity = ForegroundManager.getCurrentActivity() ?: return
    showCommentBottomMenu(activity, comment, detail, onTextPair, onTextSubmit)
}
/**
 * A long press already supplies the comment object, so this path skips the lookup and needs only
 * an Activity.
 */
private fun showCommentMenu(
    detail: News_detail,
    onTextPair: (String, String) -> Unit,
    onTextSubmit: (String) -> Unit,
    comment: CommentItemState,
) {
    val activity = ForegroundManager.getCurrentActivity() ?: return
    showCommentBottomMenu(activity, comment, detail, onTextPair, onTextSubmit)
}

/**
 * This opens the comment input for the article through the common service. A missing ID is passed
 * as an empty string, and isreply is handed on unchanged.
 */
private fun postNewsReply(detail: News_detail) {
    val activity = ForegroundManager.getCurrentActivity() ?: return
    SPIInstance.commonService.showCommentInput(
        context = activity,
        newsId = detail.ID ?: "",
        allowReply = detail.isreply,
    )
}

private fun showCommentBottomMenu(
    activity: Activity,
    comment: CommentItemState,
    detail: News_detail,
    onTextPair: (String, String) -> Unit,
    onTextSubmit: (String) -> Unit,
) {
    // The menu index picks the action: 0 replies, 1 passes the text on, and 2 opens the report
    // page. Any other index does nothing.
    CommonDialog.Companion.showBottomMenuDialog(
        activity,
        arrayOf("回复", "复制", "举报"),
    ) { i, s ->
        when (i) {
            // For a reply, the caller receives the comment ID and the user name as a pair.
            0 -> onTextPair(comment.id, comment.userName)
            1 -> onTextSubmit(comment.content)
            2 -> {
                // The report page address carries the app ID, type 4 and the comment ID. It also
                // carries the comment's news ID, which falls back to the article ID and then to an
                // empty string.
                val appid = ComposeBaseApplication.instance?.appId
                val url = "https://h5.newsportal.example/app/pages/report/index?appid=$appid&type=4&sid=${comment.id}&newsid=${comment.newsId ?: detail.ID ?: ""}"
                SPIInstance.webService.openUrl(ComposeBaseApplication.instance, url)
            }
        }
    }
}

/** 各回调参数的默认值：什么也不做 */
fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
    // The write goes straight to the MutableState, so every reader of the state recomposes.
    state.value = value
}

/**
 * Each of these functions ignores its arguments and returns Unit.
 */
fun onNoopActionClick(action: () -> Unit): Any = Unit

fun onNoopTextClick(text: String): Any = Unit

fun onNoopTextPair(first: String, second: String): Any = Unit

fun onNoopTextPairReport(first: String, second: String): Any = Unit

fun onNoopTextReport(text: String): Any = Unit

fun onNoopTextSubmit(text: String): Any = Unit

fun onNoopTextUpdate(text: String): Any = Unit
