/*
 * Binds one video item, its timeline flag and its player state to a BoxScope content lambda, so
 * renderContent can later invoke it inside any box scope.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerState

import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

private class ShortVideoPageContent(
    private val item: VideoViewModel,
    private val timelineEnabled: Boolean,
    private val playerState: VideoPlayerState,
    private val content: @Composable BoxScope.(
        VideoViewModel,
        Boolean,
        VideoPlayerState,
    ) -> Unit,
) {
    @Composable
    fun renderContent(scope: BoxScope) {
        // Arguments pass in constructor order.
        scope.content(item, timelineEnabled, playerState)
    }
}
