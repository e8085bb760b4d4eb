/*
 * Adapts one VideoViewModel page item to the shared inline playback scene, taking the scene's keys
 * from its videoPackage and passing player, pure-mode, poster, offset and layout inputs through
 * unchanged. It also owns a per-item boolean state. That state is handed to the caller's overlay
 * together with the current player UI state each time the overlay composes, so the overlay can
 * both read and change it.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerState
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerUiState
import cn.com.elrotor.mobile.videoplayer.unified.compose.VideoPlayerPosterConfig
import cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo.ShortVideoInlinePlayerHostLayout
import cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo.ShortVideoPureModeState
import cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo.ShortVideoSharedInlinePlaybackScene
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

/**
 * 短视频/点播页专用的内联播放组件。
 *
 * 直接接收 [VideoViewModel] 页面模型，由 `videoPackage` 提供封面和播放地址。
 */
@Composable
internal fun ShortVideoInlinePlaybackPageScene(
    item: VideoViewModel,
    active: Boolean,
    playerState: VideoPlayerState,
    pureModeState: ShortVideoPureModeState,
    sceneKey: String?,
    posterConfig: VideoPlayerPosterConfig,
    hostOffset: IntOffset,
    onPlaybackHostLayoutChanged: (ShortVideoInlinePlayerHostLayout) -> Unit,
    modifier: Modifier = Modifier,
    overlay: @Composable BoxScope.(videoPlayerUiState: VideoPlayerUiState, isFullscreenState: MutableState<Boolean>) -> Unit,
) {
    // Keyed on news_id, so the flag goes back to false when a different item is shown but survives
    // recompositions of the same item.
    val overlayFlag = remember(item.news_id) {
        mutableStateOf(false)
    }
    // The cover URL is passed as the content key and the video URL as the scene id, while the
    // caller's sceneKey becomes the active scene id; two items with the same video URL therefore
    // get the same scene id.
    ShortVideoSharedInlinePlaybackScene(
        contentKey = item.videoPackage.cover,
        sceneId = item.videoPackage.video.url,
        isPlaybackContextActive = active,
        playerState = playerState,
        pureModeState = pureModeState,
        activeSceneId = sceneKey,
        posterConfig = posterConfig,
        hostOffset = hostOffset,
        onPlaybackHostLayoutChanged = onPlaybackHostLayoutChanged,
        modifier = modifier
    ) { currentUiState ->
        overlay(currentUiState, overlayFlag)
    }
}
