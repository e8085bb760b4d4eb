/*
 * Pieces for drawing a smart card in the feed: a title row with tags, a title and summary block, a
 * 16:9 rounded image with an optional overlay, and a one-line comment bar. Sizes use scaledDp.
 */
package cn.com.elrotor.mobile.xhnnews.smartcard.views

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import cn.com.elrotor.composebase.dimen.scaledDp
import cn.com.elrotor.mobile.common.views.VocAsyncImage
import cn.com.elrotor.mobile.xhnnews.smartcard.dialog.SmartCardDialogView
import cn.com.elrotor.mobile.xhnnews.smartcard.model.SmartCardListViewModel

/** 智能卡的标题行：卡片标题和标签 */
@Composable
fun SmartCardTitleComposable(viewModel: SmartCardListViewModel) {
    // The title Text has no width limit, so a long title leaves the tags only the space that
    // remains, and they shrink to an ellipsis.
    Row(modifier = Modifier.fillMaxWidth().padding(bottom = 8.scaledDp), verticalAlignment = Alignment.CenterVertically) {
        Text(text = viewModel.card.title ?: "", fontSize = 16.sp, fontWeight = FontWeight.Bold, color = Color(0xFF131516))
        // Tags are joined with one space here, for example "#a #b", and cut to one line.
        Text(
            text = viewModel.card.tags.orEmpty().joinToString(" ", transform = SmartCardDialogView::mapTag),
            fontSize = 12.sp,
            color = Color(0xFF4A90E2),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.padding(start = 8.scaledDp)
        )
    }
}

/** 新闻的标题和摘要 */
@Composable
fun SmartCardListContentComposable(title: String, summary: String) {
    // Both texts stop at two lines. An empty summary is skipped along with its top padding.
    Text(text = title, fontSize = 15.sp, color = Color(0xFF131516), maxLines = 2, overflow = TextOverflow.Ellipsis)
    if (summary.isNotEmpty()) {
        Text(
            text = summary, fontSize = 13.sp, color = Color(0xFF666666), maxLines = 2, overflow = TextOverflow.Ellipsis,
            modifier = Modifier.padding(top = 4.scaledDp)
        )
    }
}

/** 新闻的图片；直播未在进行时，liveStateComposable 盖在图片上显示直播状态 */
@Composable
fun SmartCartListImageComposable(
    imageUrl: String?,
    isLive: Boolean = false,
    liveStateComposable: @Composable BoxScope.() -> Unit = {},
) {
    // With a null or empty URL nothing is drawn, so no blank 16:9 box appears.
    if (imageUrl.isNullOrEmpty()) return
    // The clip is on the Box, so both the image and the overlay get rounded corners. A width of
    // 320 gives a height of 180.
    Box(modifier = Modifier.padding(top = 8.scaledDp).fillMaxWidth().aspectRatio(16f / 9f).clip(RoundedCornerShape(4.scaledDp))) {
        VocAsyncImage(data = imageUrl, modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f), contentScale = ContentScale.Crop)
        // The overlay runs in BoxScope, so it can align itself over the image. It is drawn only
        // when isLive is true.
        if (isLive) liveStateComposable()
    }
}

/** 评论条：显示第一条不为空的评论 */
@Composable
fun CommentHorizontalBarsComposable(modifier: Modifier, firstComment: String, secondComment: String, thirdComment: String) {
    // The first non-empty comment wins: ("", "b", "c") shows "b". If all three are empty, the text
    // is empty but the box still takes its padding.
    Box(modifier = modifier.padding(horizontal = 10.scaledDp), contentAlignment = Alignment.CenterStart) {
        Text(
            text = listOf(firstComment, secondComment, thirdComment).firstOrNull { it.isNotEmpty() } ?: "",
            fontSize = 12.sp, color = Color(0xFF666666), maxLines = 1, overflow = TextOverflow.Ellipsis
        )
    }
}
