/*
 * Draws the live-status overlay into the caller's box scope when either condition below holds,
 * passing liveStatus as a string. Otherwise it draws nothing.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.business

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import cn.com.elrotor.mobile.common.customview.NewsType
import com.evnedor.wxhn.newslist.home.views.newsnormal.LiveStatusComposable
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

@Composable
fun ShortVideoHomeLiveStateComposable(boxScope: BoxScope, viewModel: VideoViewModel) {
    // Live status is only shown for live items.
    if (viewModel.IsAtlas == 10 || viewModel.router.newsType == NewsType.LIVE_BROADCAST) {
        LiveStatusComposable(viewModel.liveStatus.toString(), boxScope)
    }
}
