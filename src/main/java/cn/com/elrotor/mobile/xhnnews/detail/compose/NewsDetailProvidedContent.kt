/*
 * Connects the news detail screen's user actions to the view model. Content reads the current ui
 * state and flag, then passes them to NewsDetailContent along with lambdas that forward each
 * action to a private helper. Each helper is a one-line delegation, either to a
 * NewsDetailComposeViewModel method or, for the action click, to dispatchShareNews with the stored
 * context, title, url, state and result live data. The back and menu callbacks are handed through
 * unchanged.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.MutableLiveData

/**
 * 在 CompositionLocalProvider 作用域内渲染的内容
 *
 * 职责：
 * 1. 封装实际的 NewsDetailContent 调用
 * 2. 提供所需的回调函数
 */
internal class NewsDetailProvidedContent(
    private val isVideo: Boolean,
    private val scrollState: ScrollState,
    private val viewModel: NewsDetailComposeViewModel,
    private val onBackClick: () -> Unit,
    private val onSectionScroll: (scrollCallback: () -> Unit) -> Unit,
    private val viewState: State<NewsDetailUiState>,
    private val context: Context,
    private val title: String,
    private val url: String,
    private val resultLiveData: MutableLiveData<Boolean>,
    private val flagState: MutableState<Boolean>
) {
    @Composable
    fun Content() {
        // Reading both values inside this composable subscribes it to them, so a change to the ui
        // state or the flag recomposes NewsDetailContent; the flag becomes autoPlay.
        val state = viewState.value
        val flag = flagState.value
        NewsDetailContent(
            uiState = state,
            isVideo = isVideo,
            autoPlay = flag,
            scrollState = scrollState,
            onCommentClick = { onLoadMore(viewModel) },
            onTextSubmit = { text -> copyComment(viewModel, text) },
            onTextPair = { commentId, userName -> replyComment(viewModel, commentId, userName) },
            onTextClick = { text -> sendComment(viewModel, text) },
            onBack = onBackClick,
            onMenuRequest = onSectionScroll,
            onActionClick = { openCommentDialog(context, title, url, viewState, viewModel, resultLiveData) },
            onRefresh = { onRetryClick(viewModel) }
        )
    }

    /**
     * Copying needs only the comment's text; replies carry the comment id and the user name being answered.
     */
    private fun copyComment(viewModel: NewsDetailComposeViewModel, text: String) = viewModel.copyComment(text)
    private fun replyComment(viewModel: NewsDetailComposeViewModel, commentId: String, userName: String) = viewModel.replyToComment(
        commentId,
        userName
    )

    /**
     * The parameters shadow the constructor properties of the same names and are forwarded
     * unchanged to dispatchShareNews.
     */
    private fun openCommentDialog(
        context: Context,
        title: String,
        url: String,
        viewState: State<NewsDetailUiState>,
        viewModel: NewsDetailComposeViewModel,
        resultLiveData: MutableLiveData<Boolean>
    ) = dispatchShareNews(context, title, url, viewState, viewModel, resultLiveData)
    private fun onRetryClick(viewModel: NewsDetailComposeViewModel) = viewModel.retry()
    private fun sendComment(viewModel: NewsDetailComposeViewModel, content: String) = viewModel.sendComment(content)
    private fun onLoadMore(viewModel: NewsDetailComposeViewModel) = viewModel.loadMoreComments()
}
