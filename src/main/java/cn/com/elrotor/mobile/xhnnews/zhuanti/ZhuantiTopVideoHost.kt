/*
 * Shows the topic's top video player when a video package exists. It wires the player's
 * full-screen state into ZhuantiTopVideoHostRuntime, so the page's back handling can leave full
 * screen first.
 */
package cn.com.elrotor.mobile.xhnnews.zhuanti

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.media3.common.util.UnstableApi
import cn.com.elrotor.mobile.common.beans.VideoPackage
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoSource
import cn.com.elrotor.mobile.videoplayer.unified.compose.VideoPlayer
import cn.com.elrotor.mobile.videoplayer.unified.compose.rememberVideoPlayerState

/**
 * 专题顶部视频：有视频时显示播放器（封面为 coverUrl）；visible 为 false（列表已滚离头部）时停止播放。
 * 全屏时返回键先退出全屏（经 ZhuantiTopVideoHostRuntime 交给专题页）。
 */
@UnstableApi
@Composable
fun ZhuantiTopVideoHost(videoPackage: VideoPackage?, coverUrl: String, visible: Boolean) {
    // With no video, nothing is composed and the runtime is left untouched.
    if (videoPackage == null) return
    val source = if (visible) VideoSource(url = videoPackage.video.url, coverUrl = coverUrl, title = videoPackage.title) else null
    val playerState = rememberVideoPlayerState(source)
    val isFullScreen = playerState.uiState.value.isFullScreen
    // Keyed on playerState, so the exit-full-screen callback is registered once per player state
    // and reset when the host leaves composition.
    DisposableEffect(playerState) {
        ZhuantiTopVideoHostRuntime.INSTANCE.setCallback { playerState.controller.exitFullScreen() }
        onDispose { ZhuantiTopVideoHostRuntime.INSTANCE.reset() }
    }
    // Runs after every successful recomposition, keeping the runtime's enabled flag equal to the
    // current full-screen state.
    SideEffect { ZhuantiTopVideoHostRuntime.INSTANCE.setEnabled(isFullScreen) }
    VideoPlayer(
        playerState = playerState,
        modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f),
        coverUrl = coverUrl
    )
}
