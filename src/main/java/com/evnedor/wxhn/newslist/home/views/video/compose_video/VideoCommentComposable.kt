/*
 * Draws the comment icon and comment count for a video item as one tappable row. A tap opens the
 * comment service's view for the item and logs a video_comment event. When the comment view shows,
 * the active inline player is paused through NewsListInlineSharedPlayerRuntime.
 */
package com.evnedor.wxhn.newslist.home.views.video.compose_video

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.dimen.adaptiveDp
import cn.com.elrotor.composebase.dimen.adaptiveSp
import cn.com.elrotor.mobile.common.services.MonitorParams
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.services.comment.CommentShowCallBack
import cn.com.elrotor.mobile.common.services.comment.ICommentService
import coil.compose.AsyncImage
import com.evnedor.wxhn.newslist.R
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

@Composable
fun VideoCommentComposable(viewModel : VideoViewModel) {
    val context = LocalContext.current
    // This is a local function, so it captures the composition's context. The comment view is
    // keyed by viewModel.news_id and ClassID, while the event reads its ids from viewModel.router.
    fun showComments() {
        VocServiceLoader.load(ICommentService::class.java)?.showComments(
            context,
            viewModel.news_id,
            viewModel.ClassID,
            object : CommentShowCallBack {
                // Pausing when the comments appear stops the inline video from playing under them.
                // dismiss does nothing, so playback is not resumed here.
                override fun onShow() {
                    NewsListInlineSharedPlayerRuntime.pauseActivePlayer()
                }
                override fun dismiss() {}
            })

        // Sent even when no ICommentService loads, since only the showComments call is
        // null-guarded.
        SPIInstance.monitorService.onEvent(
            "video_comment",
            MonitorParams
                .create()
                .apply {
                    put("class_id", viewModel.router?.classId)
                    put("news_id", viewModel.router?.newsId)
                    put("video_id", viewModel.videoPackage.vid)
                }
        )
    }
    // The click handler sits on the whole row, so tapping either the icon or the count opens the
    // comments.
    Row(modifier = Modifier
        .padding(end = 13.adaptiveDp)
        .clickable(onClick = { showComments() }), verticalAlignment = Alignment.CenterVertically) {
        AsyncImage(R.mipmap.ic_xs_comment, contentDescription = null, modifier = Modifier
            .padding(end = 2.adaptiveDp)
            .size(14.adaptiveDp))
        VocText(text = viewModel.commentCount,  color = Color(0xff7f7f7f),fontSize =9.adaptiveSp )
    }
}
