/*
 * Builds the detail page from the content state and the presentation state. Nothing is composed
 * until the content is initialized. Each player controller the screen creates is reported through
 * a callback and kept in remembered state, and the audio-event pause reads that state later. The
 * presentation state's current page selects which video item is handed to sharing.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerController

/**
 * 页面装配层：
 * - 负责连接 Compose 页面与当前页的播放控制器
 * - 保存当前页控制器
 * - 把事件副作用单独收口到 PageEventEffects
 */
@Composable
fun BenVideoDetailPageRoot(
    activity: Activity,
    pageContentState: BenVideoDetailPageContentState,
    pagePresentationState: BenVideoDetailPagePresentationState,
    onBackClick: () -> Unit,
) {
    // 内容状态尚未初始化时不渲染页面
    if (!pageContentState.isInitialized()) {
        // This early return also skips registering the event effects, so audio and share events
        // are not handled while the content is uninitialized.
        return
    }

    // 控制器引用是 UI 层的本地状态，记录当前页可控制的播放器
    val playerControllerState = remember { mutableStateOf<VideoPlayerController?>(null) }

    BenVideoDetailComposeScreen(
        pageContentState.videoList2,
        pageContentState.currentIndex,
        pageContentState.pageMode.isRecommended(),
        pagePresentationState.scrollRequest,
        onBackClick,
        // 滚动请求处理完成后回传消费
        pagePresentationState::clearScrollRequestIfMatches,
        // 页面选中后同步当前播放页
        pagePresentationState::setCurrentPage,
        // 滑到列表尾部时请求加载更多
        pageContentState::requestLoadMore,
        // 记录当前页创建的播放控制器
        { controller -> playerControllerState.value = controller },
    )

    BenVideoDetailPageEventEffects(
        activity = activity,
        currentPlaybackItemProvider = { pageContentState.getVideoAt(pagePresentationState.getCurrentPage()) },
        pageNewsIdProvider = { pageContentState.pageKey },
        onPausePlaybackForAudioEvent = { pauseController(playerControllerState) },
    )
}

/**
 * Before any controller has been reported the value is null, so the pause is skipped.
 */
private fun pauseController(
    playerControllerState: MutableState<VideoPlayerController?>,
) {
    // 暂停当前页的播放
    playerControllerState.value?.pause()
}
