/*
 * Two sealed hierarchies of one-shot events. NewsDetailEvent goes from the ViewModel's events
 * stream to the content area's collector, and NewsDetailUiEvent goes from uiEvents to the outer
 * screen.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose

/**
 * 详情页内容区的一次性事件，由 NewsDetailEventCollector 处理
 */
sealed class NewsDetailEvent {
    data class ShowToast(val message: String) : NewsDetailEvent()
    object ScrollToComments : NewsDetailEvent()
    object OpenCommentDialog : NewsDetailEvent()
    object OpenCommentDialogWithEmoji : NewsDetailEvent()
    data class OpenReplyDialog(val commentId: String, val authorName: String) : NewsDetailEvent()
    data class CopyToClipboard(val text: String) : NewsDetailEvent()
    object NavigateBack : NewsDetailEvent()
    /**
     * Emitted after a successful post, together with a ScrollToComment on the screen stream.
     */
    object CommentPosted : NewsDetailEvent()
}

/**
 * 详情页外壳（NewsDetailScreen）的一次性事件
 */
sealed class NewsDetailUiEvent {
    data class ShowToast(val message: String) : NewsDetailUiEvent()
    object Finish : NewsDetailUiEvent()
    object ScrollToComment : NewsDetailUiEvent()
    object OpenFontSetting : NewsDetailUiEvent()
}
