package cn.com.elrotor.mobile.xhnnews.detail.compose.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.com.elrotor.mobile.common.db.tables.News_detail
import cn.com.elrotor.mobile.common.views.VocAsyncImage

/**
 * 视频新闻顶部的视频区：封面（16:9）与返回、分享；全屏时铺满
 *
 * @param onActionClick 分享
 * @param fraction 下方内容的滚动进度（0~1）
 */
@Composable
fun NewsDetailVideoSection(
    detail: News_detail,
    autoPlay: Boolean,
    onActionClick: () -> Unit,
    onMenuRequest: (() -> Unit) -> Unit,
    onBack: () -> Unit,
    onRefresh: () -> Unit,
    isVideoActive: Boolean,
    isFullScreen: Boolean,
    onFullScreenChange: (Boolean) -> Unit,
    fraction: Float,
) {
    Box(
        modifier = (if (isFullScreen) Modifier.fillMaxSize() else Modifier.fillMaxWidth().aspectRatio(16f / 9f))
            .background(Color.Black),
    ) {
        VocAsyncImage(data = detail.pic, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        Text(
            text = "返回",
            color = Color.White,
            fontSize = 14.sp,
            modifier = Modifier.align(Alignment.TopStart).clickable(onClick = onBack).padding(12.dp),
        )
        Text(
            text = "分享",
            color = Color.White,
            fontSize = 14.sp,
            modifier = Modifier.align(Alignment.TopEnd).clickable(onClick = onActionClick).padding(12.dp),
        )
    }
}
