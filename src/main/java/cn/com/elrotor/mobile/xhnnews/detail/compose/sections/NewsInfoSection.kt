/*
 * Renders the article header: the bold title, one metadata row and an AI summary panel below. The
 * metadata row joins source, author and the formatted publish time with two spaces, skipping empty
 * or missing parts. It then adds the read count and, when allowed and positive, the comment count.
 * The summary panel owns one AiSummaryManager per news id and reads its uiStateFlow as Compose
 * state. It cancels the manager's request when the panel leaves or the id changes. Once expanded,
 * it shows loading, an error with retry, or the content and note.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose.sections

import android.text.format.DateFormat
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.com.elrotor.mobile.common.db.tables.News_detail
import cn.com.elrotor.mobile.xhnnews.detail.compose.state.AiSummaryManager

/**
 * 文章头部：标题，来源、作者与发布时间，阅读数与评论数
 */
@Composable
fun NewsInfoSection(detail: News_detail, isShowCommentCount: Boolean, commentCount: Int) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)) {
        Text(
            text = detail.title.orEmpty(),
            fontSize = 21.sp,
            lineHeight = 30.sp,
            fontWeight = FontWeight.Bold,
            color = Color(0xFF222222),
        )
        Row(modifier = Modifier.padding(top = 10.dp)) {
            // Example: Source "A", an empty Author and PublishTime 0 give just "A". Empty strings
            // and a null time are dropped before the join.
            val meta = listOfNotNull(
                detail.Source?.takeIf { it.isNotEmpty() },
                detail.Author?.takeIf { it.isNotEmpty() },
                publishTime(detail.PublishTime),
            ).joinToString("  ")
            Text(text = meta, fontSize = 12.sp, color = Color(0xFF999999))
            Spacer(Modifier.width(12.dp))
            // The read count is shown as given; null or empty hides it.
            detail.readString?.takeIf { it.isNotEmpty() }?.let {
                Text(text = "阅读 $it", fontSize = 12.sp, color = Color(0xFF999999))
            }
            if (isShowCommentCount && commentCount > 0) {
                Spacer(Modifier.width(8.dp))
                Text(text = "评论 $commentCount", fontSize = 12.sp, color = Color(0xFF999999))
            }
        }
        ExpandableAiSummarySection(newsId = detail.ID.orEmpty())
    }
}

/**
 * AI 摘要：点“AI摘要”展开，首次展开时请求；失败时可点击重试
 */
@Composable
fun ExpandableAiSummarySection(newsId: String) {
    // Keyed on newsId, so a new article gets a new manager. The DisposableEffect keyed on the
    // manager cancels the old request when the manager is replaced or the panel is disposed.
    val manager = remember(newsId) { AiSummaryManager(newsId) }
    DisposableEffect(manager) { onDispose { manager.cancelRequest() } }
    val state by manager.uiStateFlow.collectAsState()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp)
            .background(Color(0xFFF6F8FB))
            .padding(12.dp)
    ) {
        Text(
            text = if (state.expanded) "AI摘要 ▲" else "AI摘要 ▼",
            fontSize = 14.sp,
            color = Color(0xFF4A6FA5),
            modifier = Modifier.clickable(remember { provideNewsInfo() }, indication = null) { manager.toggleExpanded() },
        )
        if (state.expanded) {
            // Order of checks: loading wins over error, and the content shows only when neither is
            // set.
            when {
                state.loading -> Text(text = "摘要生成中...", fontSize = 14.sp, color = Color(0xFF999999))
                state.error -> Text(
                    text = "摘要生成失败，点击重试",
                    fontSize = 14.sp,
                    color = Color(0xFF999999),
                    modifier = Modifier.clickable { manager.retry() },
                )
                else -> {
                    Text(text = state.content, fontSize = 15.sp, color = Color(0xFF333333), modifier = Modifier.padding(top = 6.dp))
                    state.note?.let { Text(text = it, fontSize = 11.sp, color = Color(0xFFAAAAAA)) }
                }
            }
        }
    }
}

/** 发布时间（秒）显示为“yyyy-MM-dd HH:mm”；没有时间时为 null */
internal fun publishTime(seconds: Long): String? =
    if (seconds > 0) DateFormat.format("yyyy-MM-dd HH:mm", seconds * 1000).toString() else null

/** “AI摘要”开关的点击状态来源（点击无波纹） */
fun provideNewsInfo(): MutableInteractionSource = MutableInteractionSource()
