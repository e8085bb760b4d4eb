/*
 * Works out whether this scene owns the shared inline player from the player's UI state and the
 * pure-mode sheet flag. It then passes that result, with the poster and layout wiring, to the
 * shared playback page.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import cn.com.elrotor.mobile.videoplayer.core.PlaybackState
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerState
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerUiState
import cn.com.elrotor.mobile.videoplayer.unified.compose.VideoPlayerPosterConfig

@Composable
internal fun ShortVideoSharedInlinePlaybackScene(
    contentKey: Any?,
    sceneId: String?,
    isPlaybackContextActive: Boolean,
    playerState: VideoPlayerState,
    pureModeState: ShortVideoPureModeState,
    activeSceneId: String?,
    posterConfig: VideoPlayerPosterConfig,
    hostOffset: IntOffset,
    onPlaybackHostLayoutChanged: (ShortVideoInlinePlayerHostLayout) -> Unit,
    modifier: Modifier = Modifier,
    sceneContent: @Composable BoxScope.(VideoPlayerUiState) -> Unit = {},
) {
    val uiState = playerState.uiState.value
    val showSheet = pureModeState.isShowSheet.value
    // Clickable only for the active scene when not in full screen, with no comment sheet open, and
    // with the player neither preparing nor buffering. Two null scene ids count as a match.
    val isSharedInlinePlaybackSceneActive =
        isPlaybackContextActive &&
            activeSceneId == sceneId &&
            !uiState.isFullScreen &&
            !showSheet &&
            uiState.playbackState != PlaybackState.PREPARING &&
            uiState.playbackState != PlaybackState.BUFFERING

    ShortVideoSharedInlinePlaybackPage(
        model = contentKey,
        visible = isPlaybackContextActive && activeSceneId == sceneId,
        posterKey = sceneId,
        playbackState = uiState.playbackState,
        controller = playerState.controller,
        posterConfig = posterConfig,
        layerKey = hostOffset,
        onPlaybackHostLayoutChanged = onPlaybackHostLayoutChanged,
        clickable = isSharedInlinePlaybackSceneActive,
        modifier = modifier,
    ) {
        // Callers draw extra content from the same UI state snapshot that was read at the top.
        sceneContent(uiState)
    }
}
