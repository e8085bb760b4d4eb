package cn.com.elrotor.mobile.xhnnews.detail.compose.sections

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.com.elrotor.mobile.common.views.VocAsyncImage
import cn.com.elrotor.mobile.xhnnews.detail.compose.CommentItemState

/**
 * 评论区：写评论入口、热门评论、最新评论；点一条评论打开操作菜单（回复、复制、举报），长按同样。
 *
 * @param onAction 加载更多评论
 * @param onReplyRequest 写评论
 */
@Composable
fun CommentSection(
    commentList: List<CommentItemState>,
    hotCommentList: List<CommentItemState>,
    commentCount: Int,
    isCommentListEnd: Boolean,
    onAction: () -> Unit,
    onCommentClick: (String) -> Unit,
    onReplyRequest: () -> Unit,
    onTextClick: (String) -> Unit,
    onMenuShow: (CommentItemState) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
        Text(
            text = if (commentCount > 0) "评论 $commentCount" else "评论",
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(horizontal = 16.dp),
        )
        Text(
            text = "写评论...",
            fontSize = 14.sp,
            color = Color(0xFF999999),
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(18.dp))
                .background(Color(0xFFF5F5F5))
                .clickable(onClick = onReplyRequest)
                .padding(horizontal = 14.dp, vertical = 9.dp),
        )
        if (hotCommentList.isNotEmpty()) {
            SectionLabel("热门评论")
            hotCommentList.forEach { CommentItem(it, onCommentClick, onMenuShow) }
        }
        if (commentList.isEmpty()) {
            Text(
                text = "暂无评论，快来抢沙发吧",
                fontSize = 14.sp,
                color = Color(0xFF999999),
                modifier = Modifier.padding(16.dp).align(Alignment.CenterHorizontally),
            )
        } else {
            SectionLabel("最新评论")
            commentList.forEach { CommentItem(it, onCommentClick, onMenuShow) }
            if (!isCommentListEnd) {
                Text(
                    text = "查看更多评论",
                    fontSize = 14.sp,
                    color = Color(0xFF4A6FA5),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .clickable(onClick = onAction)
                        .padding(16.dp),
                )
            }
        }
    }
}

@Composable
private fun SectionLabel(text: String) {
    Text(
        text = text,
        fontSize = 14.sp,
        color = Color(0xFF666666),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
    )
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun CommentItem(
    comment: CommentItemState,
    onCommentClick: (String) -> Unit,
    onMenuShow: (CommentItemState) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .combinedClickable(onClick = { onCommentClick(comment.id) }, onLongClick = { onMenuShow(comment) })
            .padding(horizontal = 16.dp, vertical = 10.dp),
    ) {
        VocAsyncImage(
            data = comment.avatar,
            modifier = Modifier.size(32.dp).clip(CircleShape).background(Color(0xFFEEEEEE)),
            contentScale = ContentScale.Crop,
        )
        Spacer(Modifier.width(10.dp))
        Column(modifier = Modifier.weight(1f)) {
            Row {
                Text(text = comment.userName, fontSize = 13.sp, color = Color(0xFF4A6FA5), modifier = Modifier.weight(1f))
                if (comment.likeCount > 0) {
                    Text(text = "赞 ${comment.likeCount}", fontSize = 12.sp, color = Color(0xFF999999))
                }
            }
            Text(text = comment.content, fontSize = 15.sp, color = Color(0xFF333333), modifier = Modifier.padding(vertical = 4.dp))
            Text(text = comment.time, fontSize = 11.sp, color = Color(0xFFAAAAAA))
        }
    }
}
