/*
 * Chooses, for one news-list video item, between the inline player and its idle preview, based on
 * the shared player runtime. The item's URL is resolved and then compared with the runtime's
 * pending and active IDs. Tapping the preview asks the runtime to activate that URL.
 */
package com.evnedor.wxhn.newslist.home.views.video.compose_video

import androidx.annotation.OptIn
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.media3.common.util.UnstableApi
import cn.com.elrotor.composebase.dimen.toDimenDp
import cn.com.elrotor.mobile.common.utils.radius
import cn.com.elrotor.mobile.videoplayer.core.PlaybackState
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

@OptIn(UnstableApi::class)
@Composable
fun VideoContentComposable(
    isVideoStart: MutableState<Boolean>,
    viewModel: VideoViewModel
) {
    // Recomputed only when the news id or one of the three URL fields changes; other
    // recompositions reuse the cached value.
    val playUrl = remember(viewModel.news_id, viewModel.videoPackage.video.url, viewModel.livePackage.url, viewModel.url) {
        viewModel.resolvePlaybackUrl()
    }
    // Delegated State reads make every item recompose when either ID changes. With playUrl "a",
    // pending "a" and active "b", the player is shown. A blank playUrl never plays.
    val pendingUrl by NewsListInlineSharedPlayerRuntime.pendingVideoId
    val playingUrl by NewsListInlineSharedPlayerRuntime.activeVideoId
    // Only the item the shared player is preparing or playing shows the inline player
    val shouldPlay = playUrl.isNotBlank() && (pendingUrl == playUrl || playingUrl == playUrl)
    Box(
        modifier = radius(
            3,
            Modifier
                .padding(top = (9).toDimenDp())
                .fillMaxSize()
                .fillMaxWidth()
                .height((151).toDimenDp())
        )
    ) {
        if (shouldPlay) {
            ListVideoPlayCoreComposable(isVideoStart, viewModel)
        } else {
            // The preview is always given IDLE, because in this branch the runtime is neither
            // preparing nor playing this URL.
            ListVideoPrepareComposable(
                viewModel = viewModel,
                isVideoStart = isVideoStart,
                playbackState = PlaybackState.IDLE
            ) {
                startSharedPlayback(playUrl, isVideoStart)
            }
        }
    }
}

private fun startSharedPlayback(
    playUrl: String,
    state: MutableState<Boolean>
) {
    // A blank URL leaves isVideoStart unchanged; otherwise it takes activateVideo's Boolean
    // result.
    if (playUrl.isBlank()) return
    state.value = NewsListInlineSharedPlayerRuntime.activateVideo(playUrl)
}
