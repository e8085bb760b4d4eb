/*
 * Draws the author strip of a media-account article, with a round avatar and the account name. The
 * strip comes from the media JSON parsed with Moshi into Media, cached per JSON string, and
 * nothing renders when that returns null. On every layout it reports the strip's bottom edge in
 * window pixels. The caller compares that edge with the top bar to decide when the bar shows the
 * account name and follow button.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.com.elrotor.composebase.moshi.MoshiUtils
import cn.com.elrotor.mobile.common.api.zimeitihao.Media
import cn.com.elrotor.mobile.common.views.VocAsyncImage

/**
 * 自媒体号文章的作者条：号的头像与名称（mediaJson 为文章的 media）。
 * 条底在窗口中的位置由 onPositioned 上报，顶栏据此在条滚到它下面后改显示号与关注。
 */
@Composable
fun NewsMediaSection(mediaJson: String?, onPositioned: (Float) -> Unit) {
    // The early return skips the whole strip, so onPositioned is never called when fromJson gives
    // null.
    val media = remember(mediaJson) { MoshiUtils.fromJson(mediaJson, Media::class.java) } ?: return
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .onGloballyPositioned { onPositioned(it.positionInWindow().y + it.size.height) }
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        VocAsyncImage(
            data = media.avatar,
            modifier = Modifier.size(32.dp).clip(CircleShape).background(Color(0xFFEEEEEE)),
            contentScale = ContentScale.Crop,
        )
        Spacer(Modifier.width(10.dp))
        Text(text = media.name.orEmpty(), fontSize = 15.sp, color = Color(0xFF131516))
    }
}
