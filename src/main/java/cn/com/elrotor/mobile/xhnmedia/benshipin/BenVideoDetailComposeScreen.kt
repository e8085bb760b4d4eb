/*
 * Builds a video detail screen: a page scaffold with a back action wraps a short-video pager that
 * starts at initialIndex and can jump to a requested page. The pager reports settled pages,
 * load-more, controller changes and playback state. Each page gets a business overlay that shares
 * one recommended-title store.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cn.com.elrotor.mobile.videoplayer.core.PlaybackState
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerController
import cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo.ComposeShortVideoPlaybackScaffold
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

@Composable
fun BenVideoDetailComposeScreen(
    items: List<VideoViewModel>,
    initialIndex: Int,
    showRecommended: Boolean,
    request: BenVideoDetailScrollRequest?,
    onBackClick: () -> Unit,
    onRequestedPageConsumed: (Long) -> Unit,
    onPageSettled: (Int) -> Unit,
    onLoadMore: () -> Unit,
    onCurrentPlayerControllerChanged: (VideoPlayerController?) -> Unit,
) {
    // An empty list renders nothing, not even the scaffold with its back button.
    if (items.isEmpty()) return
    // Remembered once here and passed to every page's overlay, so all pages share this single
    // store.
    val recommendedStore = rememberBenVideoDetailRecommendedEntryTitleStore()

    BenVideoDetailPageScaffold(
        onBackClick = onBackClick,
        modifier = Modifier.fillMaxSize(),
    ) {
        ComposeShortVideoPlaybackScaffold(
            items = items,
            initialPage = initialIndex,
            modifier = Modifier.fillMaxSize(),
            targetPage = request?.page,
            onTargetPageConsumed = { request?.let { onRequestedPageConsumed(it.requestId) } },
            onPageSelected = onPageSettled,
            onLoadMore = onLoadMore,
            onControllerChanged = onCurrentPlayerControllerChanged,
            onPlaybackStateChanged = BenShortVideoPlaybackStateRegistry::setPagerPlaybackState,
        ) { item, isCurrentPage, playerState ->
            BenVideoDetailComposeBusinessOverlay(
                item,
                showRecommended,
                recommendedStore,
                playerState,
                isCurrentPage,
            )
        }
    }
}
