/*
 * Hosts the news video at the top of the detail page in a black 16:9 box and ties it to page
 * state. The VideoPackage parsed from detail.video supplies the URL and title, with the news title
 * as a fallback, and detail.pic is the cover. Effects pause the player when the page becomes
 * inactive and resume it if autoPlay is set and the user has not paused. They also push each new
 * uiState to NewsDetailPlaybackRuntimeRegistry and report the player's own full-screen changes to
 * onFullScreenChange. System back outside full screen and the overlay's back both go through
 * onMenuRequest, which receives a pause action.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose.sections

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.mobile.common.beans.VideoPackage
import cn.com.elrotor.mobile.common.db.tables.News_detail
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerConfig
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoSource
import cn.com.elrotor.mobile.videoplayer.unified.compose.VideoPlayer
import cn.com.elrotor.mobile.videoplayer.unified.compose.rememberVideoPlayerState
import cn.com.elrotor.mobile.xhnnews.detail.video.NewsDetailPlaybackRuntimeRegistry

/**
 * 视频新闻顶部的视频区：播放新闻的视频（封面为新闻图片，16:9），浮层有返回、标题、分享；全屏由播放器接管。
 * 页面不在前台（isVideoActive 为 false）时暂停；回到前台时，自动播放且用户没有自己暂停过的继续播放。
 *
 * @param onActionClick 分享
 * @param fraction 下方内容的滚动进度（0~1）
 */
@Composable
fun NewsDetailVideoSection(
    detail: News_detail,
    autoPlay: Boolean,
    onActionClick: () -> Unit,
    onMenuRequest: (() -> Unit) -> Unit = { handleVideoCallback(it) },
    onBack: () -> Unit,
    onRefresh: () -> Unit,
    isVideoActive: Boolean,
    isFullScreen: Boolean,
    onFullScreenChange: (Boolean) -> Unit,
    fraction: Float,
) {
    // Parsed once per video string; the VideoSource below is rebuilt from it on each
    // recomposition.
    val videoPackage = remember(detail.video) { VideoPackage.parser(detail.video) }
    val source = VideoSource(url = videoPackage.video.url, coverUrl = detail.pic, title = videoPackage.title.ifEmpty { detail.title })
    val playerState = rememberVideoPlayerState(source, VideoPlayerConfig(autoPlay = autoPlay))
    val userPaused = remember { mutableStateOf(false) }
    // Keyed on isVideoActive, so it reruns on every change of that flag. A pause recorded through
    // onPauseRequest blocks the auto-resume.
    LaunchedEffect(isVideoActive) {
        if (!isVideoActive) playerState.controller.pause()
        else if (autoPlay && !userPaused.value) playerState.controller.play()
    }
    val ui = playerState.uiState.value
    // Reruns whenever the uiState value changes, storing this source's position, mute, speed and
    // playback state.
    LaunchedEffect(ui) { NewsDetailPlaybackRuntimeRegistry.updateRuntime(source, ui.positionMs, ui.isMuted, ui.speed, ui.playbackState) }
    // The default onMenuRequest runs the pause action at once; a caller can delay it or leave it
    // out.
    val handOn = { onMenuRequest { playerState.controller.pause() } }
    // Disabled in full screen, so back there is left to the player.
    BackHandler(!isFullScreen, handOn)
    val playerFullScreen = playerState.uiState.value.isFullScreen
    // Reports only when the player's flag differs from the caller's, so nothing is sent once the
    // two agree.
    LaunchedEffect(playerFullScreen) { if (playerFullScreen != isFullScreen) onFullScreenChange(playerFullScreen) }
    // The overlay content is built once per recomposition from these callbacks and called inside
    // overlayContent with the overlay's BoxScope.
    val content = NewsDetailVideoSectionPlayerContent(
        state = playerState,
        hideTitle = false,
        onBack = handOn,
        onRetry = onRefresh,
        onShare = onActionClick,
        onFullScreenExit = { playerState.controller.exitFullScreen() },
        isFullScreen = isFullScreen,
        onPauseRequest = { userPaused.value = it },
    )
    VideoPlayer(
        playerState = playerState,
        modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f).background(Color.Black),
        coverUrl = detail.pic,
        overlayContent = { uiState, controller, overlayState -> content(this, uiState, controller, overlayState) },
    )
}

/** 离开视频区的默认处理：直接执行交给它的动作 */
fun handleVideoCallback(action: () -> Unit): Any {
    // Runs the given action synchronously and returns Unit typed as Any.
    action()
    return Unit
}
