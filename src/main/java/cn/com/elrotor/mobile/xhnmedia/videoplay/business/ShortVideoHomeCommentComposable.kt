/*
 * Draws a comment button for a short video: an icon above either the comment count or a fallback
 * label. A click opens a comment dialog from a service loaded at runtime. The dialog callbacks
 * keep the shared show-state in sync. A successful comment raises the count in both the view model
 * and the local state. Each click made while no dialog is shown is reported as a comment event.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.business

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.composables.vocClick
import cn.com.elrotor.composebase.dimen.dimenDp
import cn.com.elrotor.composebase.dimen.dimenSp
import cn.com.elrotor.mobile.common.services.comment.CommentShowCallBack
import cn.com.elrotor.mobile.common.services.comment.ICommentService
import coil.compose.AsyncImage
import com.evnedor.wxhn.newslist.R
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

@Composable
fun ShortVideoHomeCommentComposable(viewModel: VideoViewModel, isShowCommentDialog: MutableState<Boolean>) {
    val context = LocalContext.current
    // Keyed on viewModel, so a different item starts from its own count. Later changes to this
    // state recompose the label.
    val commentCount = remember(viewModel) { mutableStateOf<String?>(viewModel.commentCount) }
    Column(
        modifier =
        Modifier.Companion
            .vocClick {
                openCommentDialog(isShowCommentDialog, context, viewModel, commentCount)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AsyncImage(
            model = R.mipmap.icon_witness_comment,
            contentDescription = null,
            modifier = Modifier.Companion
                .padding(bottom = 3.dimenDp)
                .size(25.dimenDp),
        )
        // A null or empty count shows the fixed label, so the non-null assertion below never sees
        // null.
        val text = if (!commentCount.value.isNullOrEmpty()) {
            commentCount.value
        } else {
            "评论"
        }
        VocText(
            text = text!!, color = Color.White, fontSize = 11.dimenSp, textAlign = TextAlign.Center
        )
    }
}

private fun openCommentDialog(showState: MutableState<Boolean>, context: Context, viewModel: VideoViewModel, commentCount: MutableState<String?>) {
    // A click while the dialog is already showing does nothing and reports no event.
    if (!showState.value) {
        // If the service cannot be loaded, no dialog opens, but the event below is still reported.
        VocServiceLoader.load(ICommentService::class.java)?.showCommentDialog(
            context,
            viewModel.news_id,
            viewModel.ClassID,
            viewModel.title.toString(),
            viewModel.absContent,
            object : CommentShowCallBack {
                // onShow and dismiss copy the dialog's visibility into the state the guard above
                // reads.
                override fun onShow() {
                    showState.value = true
                }
                override fun dismiss() {
                    showState.value = false
                }
            }
        ) {
            // 评论成功：评论数加一
            viewModel.commentCount = ((viewModel.commentCount?.toIntOrNull() ?: 0) + 1).toString()
            // For example, "12" becomes "13", and a null or non-numeric count becomes "1". Copying
            // the result into local state updates the label.
            commentCount.value = viewModel.commentCount
        }
        reportEvent(COMMENT_EVENT, viewModel)
    }
}
