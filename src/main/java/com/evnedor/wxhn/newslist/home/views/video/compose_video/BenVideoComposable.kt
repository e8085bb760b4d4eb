/*
 * Draws a video item in the 本 style: the title, then the video content in a Box that overlays a
 * close "×" at the top right. The "×" shows only while the shared inline player holds this item's
 * playback URL as pending or active. The isVideoStart state is shared by VideoContentComposable
 * and VideoAutoController. closeBenVideo stops the player and clears the pending state, both for
 * the item's URL.
 */
package com.evnedor.wxhn.newslist.home.views.video.compose_video

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.dimen.scaledDp
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

/**
 * 本视频样式的视频条目：标题在上，画面占满一行；画面在播（或正准备播）时右上角的“×”关掉它（closeBenVideo）。
 */
@Composable
fun BenVideoComposable(item: VideoViewModel) {
    // Each item keeps its own remembered flag, which VideoContentComposable and
    // VideoAutoController both receive.
    val isVideoStart = remember { mutableStateOf(false) }
    // Reading the player's state through delegates makes this item recompose when the pending or
    // active id changes, so the "×" appears and disappears with it.
    val pendingUrl by NewsListInlineSharedPlayerRuntime.pendingVideoId
    val playingUrl by NewsListInlineSharedPlayerRuntime.activeVideoId
    Column(Modifier.fillMaxWidth().padding(13.scaledDp)) {
        VideoTitleComposable(item)
        Box {
            VideoContentComposable(isVideoStart, item)
            val playUrl = item.resolvePlaybackUrl()
            // The blank check keeps an item without a URL from matching a blank pending or active
            // id.
            if (playUrl.isNotBlank() && (pendingUrl == playUrl || playingUrl == playUrl)) {
                // clickable comes before background and padding in the chain, so the whole padded,
                // shaded area takes the tap.
                VocText(
                    text = "×",
                    modifier = Modifier.align(Alignment.TopEnd)
                        .clickable(onClick = BenVideoActionHandler(item)::invoke)
                        .background(Color(0x66000000))
                        .padding(horizontal = 8.scaledDp),
                    color = Color.White,
                    fontSize = 18.sp
                )
            }
        }
    }
    VideoAutoController(item, isVideoStart)
}

/** Stops the item's video when it is the one playing or being prepared in the list. */
fun closeBenVideo(item: VideoViewModel) {
    // Calls stop and then clearPendingVideo, both keyed by the same URL, so the video is cleared
    // whether it was already playing or only waiting to start.
    NewsListInlineSharedPlayerRuntime.stop(item.resolvePlaybackUrl())
    NewsListInlineSharedPlayerRuntime.clearPendingVideo(item.resolvePlaybackUrl())
}
