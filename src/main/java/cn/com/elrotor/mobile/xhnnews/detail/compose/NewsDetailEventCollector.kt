/*
 * Turns one-shot events from the news detail view model into Android side effects: toasts,
 * scrolling to the comments, comment and reply dialogs, clipboard copies and back navigation. Each
 * emitted event is handled once, in order, inside the collecting coroutine. The comment and reply
 * dialogs return the typed content and gifs to the view model's post methods, so input goes out
 * from here and back to the view model. The dialog branches require the context to be an Activity.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableIntState
import cn.com.elrotor.mobile.base.widget.MyToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class NewsDetailEventCollector(
    private val context: Context,
    private val onNavigateBack: () -> Unit,
    private val scope: CoroutineScope,
    private val scrollState: ScrollState,
    private val scrollPosition: MutableIntState,
    private val viewModel: NewsDetailComposeViewModel
) : FlowCollector<NewsDetailEvent> {
    override suspend fun emit(value: NewsDetailEvent) {
        val event = value
        when (event) {
            is NewsDetailEvent.ShowToast -> MyToast.show(event.message)

            is NewsDetailEvent.ScrollToComments -> {
                scrollToComments(scope, scrollState, scrollPosition)
            }

            is NewsDetailEvent.OpenCommentDialog -> {
                // The cast throws ClassCastException if the context is not an Activity. This
                // branch differs from the emoji branch only by passing false as the flag.
                showCommentDialog(
                    context.let { it as Activity },
                    false
                ) { content, gifs -> viewModel.postComment(content, gifs) }
            }

            is NewsDetailEvent.OpenCommentDialogWithEmoji -> {
                showCommentDialog(
                    context.let { it as Activity },
                    true
                ) { content, gifs -> viewModel.postComment(content, gifs) }
            }

            is NewsDetailEvent.OpenReplyDialog -> {
                // The prompt is built from the author name. For example, authorName "abc" gives
                // "回复 abc：". The reply is posted against event.commentId, not against the news
                // item.
                showReplyDialog(
                    context.let { it as Activity },
                    false,
                    "回复 ${event.authorName}："
                ) { content, gifs -> viewModel.postReply(event.commentId, content, gifs) }
            }

            is NewsDetailEvent.CopyToClipboard -> {
                // Copies under the fixed label "comment" and replaces whatever was on the primary
                // clipboard before.
                val cm =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cm.setPrimaryClip(ClipData.newPlainText("comment", event.text))
                MyToast.show("复制成功")
            }

            is NewsDetailEvent.NavigateBack -> onNavigateBack()

            is NewsDetailEvent.CommentPosted -> {
                // A successful post reuses the same scroll as ScrollToComments, so the user lands
                // on the comments.
                scrollToComments(scope, scrollState, scrollPosition)
            }
        }
    }
}
