/*
 * Renders the comment area of the detail page. It has a header with the count, a tappable
 * write-comment pill and an optional hot list. Below that come the latest comments or an empty
 * placeholder, plus a load-more link while isCommentListEnd is false. Each CommentItem sends a tap
 * to onCommentClick with the comment id and a long press to onMenuShow with the whole item; the
 * default callbacks do nothing. ExpandableCommentText first lays out the full body and records
 * through onCollapsedTextLayout where the last allowed line ends. It then redraws a shortened copy
 * with an expand label, and onToggleTextClick reveals the rest.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose.sections

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.text.ClickableText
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
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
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
    onCommentClick: (String) -> Unit = { handleCommentString(it) },
    onReplyRequest: () -> Unit,
    onTextClick: (String) -> Unit = { handleCommentText(it) },
    onMenuShow: (CommentItemState) -> Unit = { handleCommentItem(it) },
) {
    Column(modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
        // The count is shown only when positive; zero or a negative count gives the bare title.
        Text(
            text = if (commentCount > 0) "评论 $commentCount" else "评论",
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(horizontal = 16.dp),
        )
        // Modifier order matters. The outer padding is the margin, clip and background draw the
        // grey pill, clickable covers only the pill, and the inner padding spaces the hint inside
        // it.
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
        // Hot comments are drawn independently of the latest list. With hot comments but no latest
        // ones, both the hot block and the empty placeholder appear.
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
            // The load-more link exists only under a non-empty latest list; tapping it calls
            // onAction to load more.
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

/**
 * One comment row: a 32dp round avatar, then a column with the name and like count, the expandable
 * body and the time.
 */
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
                // Weight 1 lets the name fill the row, so the like count sits at the right end.
                // The like count is hidden at zero.
                Text(text = comment.userName, fontSize = 13.sp, color = Color(0xFF4A6FA5), modifier = Modifier.weight(1f))
                if (comment.likeCount > 0) {
                    Text(text = "赞 ${comment.likeCount}", fontSize = 12.sp, color = Color(0xFF999999))
                }
            }
            ExpandableCommentText(comment.content)
            Text(text = comment.time, fontSize = 11.sp, color = Color(0xFFAAAAAA))
        }
    }
}

/** 点评论的默认处理：不做任何事 */
fun handleCommentString(commentId: String): Any = Unit

/** 点评论中文字的默认处理：不做任何事 */
fun handleCommentText(text: String): Any = Unit

/** 评论操作菜单的默认处理：不做任何事 */
fun handleCommentItem(comment: CommentItemState): Any = Unit

/**
 * 评论内容：超过 collapsedLines 行时收起，末尾显示“...展开”；点“展开”显示全文
 */
@Composable
private fun ExpandableCommentText(text: String, collapsedLines: Int = 4) {
    // All three states are keyed on text, so a different body starts over: not expanded and not
    // yet measured.
    val showAll = remember(text) { mutableStateOf(false) }
    // -1 means not measured. lastDisplayIndex also stays -1 when the text fits within
    // collapsedLines lines, so short comments are never shortened.
    val expandedIndex = remember(text) { mutableIntStateOf(-1) }
    val lastDisplayIndex = remember(text) { mutableIntStateOf(-1) }
    // The first pass draws the full text capped at collapsedLines lines. Only after layout reports
    // overflow does lastDisplayIndex become non-negative and the shortened text replace it.
    val collapsed = !showAll.value && lastDisplayIndex.intValue >= 0
    val annotated = buildAnnotatedString {
        if (!collapsed) {
            append(text)
        } else {
            append(text.substring(0, lastDisplayIndex.intValue))
            append("...")
            // The annotation spans only the label, so taps anywhere else in the text do not expand
            // it.
            pushStringAnnotation("TOGGLE", "")
            withStyle(SpanStyle(color = Color(0xFF4A6FA5))) { append("展开") }
            pop()
        }
    }
    ClickableText(
        text = annotated,
        style = TextStyle(fontSize = 15.sp, color = Color(0xFF333333)),
        modifier = Modifier.padding(vertical = 4.dp),
        maxLines = if (showAll.value) Int.MAX_VALUE else collapsedLines,
        onTextLayout = { onCollapsedTextLayout(collapsedLines, "...", "展开", expandedIndex, lastDisplayIndex, it) },
        onClick = { onToggleTextClick(annotated, "TOGGLE", {}, showAll, it) },
    )
}

/**
 * 全文排版后：超过 collapsedLines 行时记下第 collapsedLines 行的末尾（expandedIndex），
 * 并留出省略号与“展开”的位置作为收起时显示到的位置（lastDisplayIndex）
 */
fun onCollapsedTextLayout(
    collapsedLines: Int,
    ellipsisText: String,
    expandLabel: String,
    expandedIndex: MutableIntState,
    lastDisplayIndex: MutableIntState,
    layout: TextLayoutResult,
): Any {
    // The lastDisplayIndex < 0 guard makes this run once; otherwise the shortened text, when laid
    // out, would be measured again. hasVisualOverflow means maxLines clipped the text, and
    // lineCount >= collapsedLines ensures line collapsedLines - 1 exists.
    if (lastDisplayIndex.intValue < 0 && layout.hasVisualOverflow && layout.lineCount >= collapsedLines) {
        // visibleEnd = true leaves out trailing whitespace at the line end, giving the offset just
        // after the last visible character.
        expandedIndex.intValue = layout.getLineEnd(collapsedLines - 1, visibleEnd = true)
        // coerceAtLeast(0) keeps the substring start valid when the visible text is shorter than
        // the 5-character suffix.
        lastDisplayIndex.intValue = (expandedIndex.intValue - ellipsisText.length - expandLabel.length).coerceAtLeast(0)
    }
    return Unit
}

/** 点到带 toggleTag 标注的文字（“展开”）时显示全文并通知 onToggle */
fun onToggleTextClick(
    text: AnnotatedString,
    toggleTag: String,
    onToggle: () -> Unit,
    showAll: MutableState<Boolean>,
    offset: Int,
): Any {
    // Asking for the range offset..offset returns the annotations that cover the tapped character;
    // an empty list means the tap missed the label.
    if (text.getStringAnnotations(toggleTag, offset, offset).isNotEmpty()) {
        showAll.value = true
        onToggle()
    }
    return Unit
}
