/*
 * Renders the short-video page once its content state is initialized, passing the displayed
 * videos, selection, title and callbacks into the compose screen, then registering native event
 * side effects. The screen reports its current player controller through a callback, which is
 * stored in a remembered holder so the audio-event handler can pause that player. The item and
 * news-id providers read the current position from the overlay's list render state each time they
 * are called, so they follow the latest page rather than the page at composition time.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerController

/**
 * 本地短视频 Compose 页面根节点。
 * 负责把页面、播放器和原生事件级副作用继续往下传。
 */
@Composable
internal fun BenCompilationVideoPageRoot(
    activity: Activity,
    pageContentState: BenCompilationVideoPageContentState,
    pageBusinessState: BenCompilationVideoPageBusinessState,
    pageBusinessOverlayState: BenCompilationVideoPageBusinessOverlayState,
    onBackClick: () -> Unit,
    onLoadMore: () -> Unit,
    onPageSelected: (Int) -> Unit,
    onCompilationHeaderClick: () -> Unit,
    onCompilationItemClick: (Int) -> Unit,
    onDismissCompilationPanel: () -> Unit
) {
    // Until the content state is initialized, neither the screen nor the event effects are
    // composed, so no side effects are registered yet.
    if (!pageContentState.isInitialized) return
    // Holds whichever controller the screen reported last; it stays null until the first report,
    // and remember keeps it across recompositions.
    val playerController = remember { mutableStateOf<VideoPlayerController?>(null) }
    BenCompilationVideoComposeScreen(
        items = pageContentState.displayedVideos,
        currentPosition = pageContentState.selectedIndex,
        currentPage = pageContentState.playCount,
        pageTitle = pageContentState.recommendedTitle,
        pageContentState = pageContentState,
        pageBusinessState = pageBusinessState,
        pageBusinessOverlayState = pageBusinessOverlayState,
        onBackClick = onBackClick,
        onLoadMore = onLoadMore,
        onPageSelected = onPageSelected,
        onCompilationHeaderClick = onCompilationHeaderClick,
        onCompilationItemClick = onCompilationItemClick,
        onDismissCompilationPanel = onDismissCompilationPanel,
        onCurrentPlayerControllerChanged = { controller -> playerController.value = controller }
    )
    // The providers are remembered with both state objects as keys, so they are rebuilt only when
    // one of those objects is replaced.
    BenCompilationVideoPageEventEffects(
        activity = activity,
        currentPlaybackItemProvider = remember(pageContentState, pageBusinessOverlayState) {
            { pageContentState.getVideoAt(pageBusinessOverlayState.getListRenderState().currentPosition) }
        },
        pageNewsIdProvider = remember(pageContentState, pageBusinessOverlayState) {
            {
                // 当前视频没有 news_id 时回退到页面的 newsId
                pageContentState.getVideoAt(pageBusinessOverlayState.getListRenderState().currentPosition)?.news_id
                    ?: pageContentState.videoId
            }
        },
        onPausePlaybackForAudioEvent = remember {
            {
                // 音频播放服务处于播放中时暂停视频播放器
                if (SPIInstance.audioPlayerService?.isPlaying() == true) {
                    // The ?. skips the pause when no controller has been reported yet.
                    playerController.value?.pause()
                }
            }
        }
    )
}
