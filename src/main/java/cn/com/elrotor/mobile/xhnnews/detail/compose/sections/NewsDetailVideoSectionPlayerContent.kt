/*
 * Holds a video section's fixed settings and callbacks and, when invoked inside a BoxScope with
 * the current player UI state and controller, renders NewsDetailVideoLayer from them. The source
 * label is built from the state's current source and the UI state's duration. The label shows
 * unless hideTitle is set. Back, retry, share and full-screen exit callbacks pass straight
 * through.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose.sections

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerController
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerState
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerUiState
import cn.com.elrotor.mobile.videoplayer.unified.compose.VideoPlayerOverlayState

internal class NewsDetailVideoSectionPlayerContent(
    private val state: VideoPlayerState,
    private val hideTitle: Boolean,
    private val onBack: () -> Unit,
    private val onRetry: () -> Unit,
    private val onShare: () -> Unit,
    private val onFullScreenExit: () -> Unit,
    private val isFullScreen: Boolean,
    private val onPauseRequest: (Boolean) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: BoxScope,
        playerUiState: VideoPlayerUiState,
        controller: VideoPlayerController,
        @Suppress("UNUSED_PARAMETER") overlayState: VideoPlayerOverlayState,
    ) = with(scope) {
        // Recomputed on every composition, so the label follows changes to the source and to
        // durationMs.
        val sourceTitle = state.source.value.videoSectionLabel(playerUiState.durationMs)
        // A user pause first reports true through onPauseRequest and then pauses the controller.
        // Remembering it by both inputs keeps the callback instance stable until one of them
        // changes.
        val onUserPause = remember(onPauseRequest, controller) {
            {
                onPauseRequest.invoke(true)
                controller.pause()
            }
        }
        NewsDetailVideoLayer(
                playerUiState = playerUiState,
                controller = controller,
                sourceTitle = sourceTitle,
            showSourceTitle = !hideTitle,
            onBack = onBack,
            onRetry = onRetry,
            onShare = onShare,
            onFullScreenExit = onFullScreenExit,
            isFullScreen = isFullScreen,
            onUserPause = onUserPause,
        )
    }
}
