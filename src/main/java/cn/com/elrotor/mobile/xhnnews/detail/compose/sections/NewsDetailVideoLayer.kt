/*
 * Builds the video section title and draws the overlay laid over the detail video inside the
 * player's Box. The top row is a translucent black strip holding back, an optional title and
 * share. Back exits full screen when either the caller or the player reports full screen;
 * otherwise it goes to onBack. Share calls onUserPause before onShare. A centered retry label
 * appears only while the playback state is ERROR.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.com.elrotor.mobile.videoplayer.core.PlaybackState
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerController
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerUiState
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoSource
import cn.com.elrotor.mobile.videoplayer.unified.compose.formatTime

/** 视频区标题：视频标题，已知时长时带上时长 */
internal fun VideoSource?.videoSectionLabel(durationMs: Long): String {
    // A null source gives an empty title, so the label then depends only on the duration.
    val title = this?.title.orEmpty()
    // trim removes the two separating spaces when the title is empty, so a titleless video shows
    // just the formatted time. A zero or negative duration returns the title alone.
    return if (durationMs > 0L) "$title  ${formatTime(durationMs)}".trim() else title
}

/**
 * 详情页视频上的浮层：顶栏（返回、标题、分享），播放出错时的重试。全屏时返回先退出全屏。
 * 分享前先暂停视频（onUserPause）。
 */
@Composable
internal fun BoxScope.NewsDetailVideoLayer(
    playerUiState: VideoPlayerUiState,
    controller: VideoPlayerController,
    sourceTitle: String,
    showSourceTitle: Boolean,
    onBack: () -> Unit,
    onRetry: () -> Unit,
    onShare: () -> Unit,
    onFullScreenExit: () -> Unit,
    isFullScreen: Boolean,
    onUserPause: () -> Unit,
) {
    Row(
        modifier = Modifier.align(Alignment.TopStart).fillMaxWidth().background(Color(0x66000000)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = "返回", color = Color.White, fontSize = 14.sp,
            modifier = Modifier.clickable { if (isFullScreen || playerUiState.isFullScreen) onFullScreenExit() else onBack() }.padding(12.dp),
        )
        Text(
            text = if (showSourceTitle) sourceTitle else "", color = Color.White, fontSize = 14.sp,
            maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.weight(1f),
        )
        Text(
            text = "分享", color = Color.White, fontSize = 14.sp,
            modifier = Modifier.clickable {
                // Order: the pause request goes out before onShare runs.
                onUserPause()
                onShare()
            }.padding(12.dp),
        )
    }
    if (playerUiState.playbackState == PlaybackState.ERROR) {
        Text(
            text = "视频加载失败，点击重试", color = Color.White, fontSize = 14.sp,
            modifier = Modifier.align(Alignment.Center).clickable {
                // onRetry notifies the caller first, then replay restarts playback on the
                // controller.
                onRetry()
                controller.replay()
            }.padding(12.dp),
        )
    }
}
