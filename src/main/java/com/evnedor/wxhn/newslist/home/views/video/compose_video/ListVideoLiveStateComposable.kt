/*
 * Shows a live-status badge in the given box for a video item when IsAtlas is 10 or the router's
 * news type is LIVE_BROADCAST, and draws nothing otherwise.
 */
package com.evnedor.wxhn.newslist.home.views.video.compose_video

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import cn.com.elrotor.mobile.common.customview.NewsType
import com.evnedor.wxhn.newslist.home.views.newsnormal.LiveStatusComposable
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

// 视频直播时标记直播状态
@Composable
fun ListVideoLiveStateComposable(
    boxScope: BoxScope,
    viewModel: VideoViewModel
) {
    // When IsAtlas is not 10, a null router makes the second check false, so no badge appears.
    if (viewModel.IsAtlas == 10)
        LiveStatusComposable(viewModel.liveStatus.toString(), boxScope)
    else if (viewModel.router?.newsType == NewsType.LIVE_BROADCAST) {
        LiveStatusComposable(viewModel.liveStatus.toString(), boxScope)
    }
}
