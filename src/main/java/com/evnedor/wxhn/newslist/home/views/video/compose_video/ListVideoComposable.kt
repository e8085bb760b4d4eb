package com.evnedor.wxhn.newslist.home.views.video.compose_video

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel
import com.google.auto.service.AutoService
import java.util.Objects

@AutoService(INewsListComposableService::class)
class ListVideoComposable(private val autoPlay:Boolean = true) : INewsListComposableService<VideoViewModel> {
    override val content: @Composable (VideoViewModel) -> Unit = { item ->
        ListVideoComposable(item)
    }

    private val color = Color.l()
    override fun isAutoPlay(): Boolean {
        return autoPlay
    }

    override fun getColor(): Color {
        return color
    }

    override fun bindItem(item: VideoViewModel) {
        Objects.toString(
            item.title
        )
        // Rebinding clears shared inline player state keyed by this item's playback URL: first the
        // active entry if it matches, then the pending one.
        NewsListInlineSharedPlayerRuntime.clearActiveIfMatches(item.resolvePlaybackUrl())
        NewsListInlineSharedPlayerRuntime.clearPendingVideo(item.resolvePlaybackUrl())
    }

    override fun getType(): String {
        return VideoViewModel::class.java.name
    }

}
