/*
 * Draws the 48dp white top bar of the detail page, placed below the status bar. On the left is a
 * back button and, once the author strip has scrolled away, the media account name with a follow
 * toggle. A weighted spacer pushes share and more to the right edge, and those two appear only
 * after newsDetail is non-null. The account name is parsed from mediaSubscribeInfo once per string
 * and cached. Every button is a BarButton that passes taps straight to the caller's lambda.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.com.elrotor.mobile.common.db.tables.News_detail
import com.google.gson.JsonParser

/**
 * 详情页顶栏：返回、（自媒体文章滚过作者条后）作者名与关注、分享、更多
 *
 * @param mediaSubscribeInfo 自媒体号信息（JSON，取 name）
 * @param mediaItemVisible 作者条已滚出顶栏，顶栏改显示作者
 */
@Composable
fun NewsDetailTopBar(
    newsDetail: News_detail?,
    mediaSubscribeInfo: String?,
    onBack: () -> Unit,
    onMoreClick: () -> Unit,
    onShareClick: () -> Unit,
    mediaItemVisible: Boolean,
    isMediaSubscribed: Boolean,
    onSubscribeClick: () -> Unit,
) {
    // Re-parsed only when the JSON string changes. A null or unparsable string, a value that is
    // not an object, or a missing name all end as null, which hides the name.
    val mediaName = remember(mediaSubscribeInfo) {
        runCatching { JsonParser.parseString(mediaSubscribeInfo.orEmpty()).asJsonObject.get("name")?.asString }.getOrNull()
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .statusBarsPadding()
            .height(48.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BarButton("返回", onBack)
        // The name needs both conditions: the caller must report the author strip scrolled away,
        // and an empty name is never drawn. The follow label only reflects isMediaSubscribed; the
        // caller flips it through onSubscribeClick.
        if (mediaItemVisible && !mediaName.isNullOrEmpty()) {
            Text(text = mediaName, fontSize = 15.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            BarButton(if (isMediaSubscribed) "已关注" else "关注", onSubscribeClick)
        }
        // Weight 1 takes all remaining width, so share and more stay at the right end whatever is
        // shown on the left.
        Spacer(Modifier.weight(1f))
        // Share and more stay hidden while newsDetail is null.
        if (newsDetail != null) {
            BarButton("分享", onShareClick)
            BarButton("更多", onMoreClick)
        }
    }
}

/**
 * Text used as a button. Padding comes after clickable, so the whole padded area takes taps, not
 * just the glyphs.
 */
@Composable
private fun BarButton(text: String, onClick: () -> Unit) {
    Text(
        text = text,
        fontSize = 15.sp,
        color = Color(0xFF333333),
        modifier = Modifier.clickable(onClick = onClick).padding(horizontal = 14.dp, vertical = 12.dp),
    )
}
