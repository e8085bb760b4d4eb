/*
 * Builds the inline (non-fullscreen) video player area as a black Box whose children stack in call
 * order, so later layers draw above earlier ones. The stack runs from the video surface, through a
 * tap layer and inline controls, up to an optional poster, a center play button and the caller's
 * overlay. When the player is hidden or the UI is fullscreen, only the black box is drawn, plus
 * the poster if the player is hidden. Tap and button layers send actions to the shared
 * VideoPlayerController taken from the state.
 */
package cn.com.elrotor.mobile.videoplayer.unified.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import cn.com.elrotor.composebase.composables.noRippleClickable
import cn.com.elrotor.mobile.videoplayer.core.PlaybackState
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerController
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerState
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerUiState

@Composable
fun VideoPlayerInlineContent(
    state: VideoPlayerState,
    modifier: Modifier,
    uiState: VideoPlayerUiState,
    posterTransitionKey: String,
    coverUrl: String?,
    posterUrl: String?,
    posterContentScale: ContentScale,
    showPoster: Boolean,
    showPlayer: Boolean,
    inlineInteractionConfig: VideoPlayerInlineInteractionConfig,
    standardInlineControlsConfig: VideoPlayerStandardInlineControlsConfig,
    standardVodInlineControlsConfig: VideoPlayerStandardVodInlineControlsConfig,
    standardVodInlineBarControlsConfig: VideoPlayerStandardVodInlineBarControlsConfig,
    posterConfig: VideoPlayerPosterConfig,
    overlayState: VideoPlayerOverlayState,
    overlay: @Composable BoxScope.(
        VideoPlayerUiState,
        VideoPlayerController,
        VideoPlayerOverlayState
    ) -> Unit
) {
    // In fullscreen the inline slot keeps only its black background, and the poster is drawn only
    // when showPlayer is false.
    if (!showPlayer || uiState.isFullScreen) {
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(Color.Black)
        ) {
            if (!showPlayer) {
                VideoPosterLayer(
                    state = state,
                    modifier = Modifier.fillMaxSize(),
                    posterUrl = posterUrl,
                    config = posterConfig,
                    scale = posterContentScale,
                )
            }
        }
        // Returning here means no VideoSurface, controls or overlay are composed in this slot for
        // these cases.
        return
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        VideoSurface(
            state = state,
            modifier = Modifier.fillMaxSize(),
        )
        // Composed after the surface so the full-size clickable box sits above the video, while
        // the controls composed next sit above it.
        VideoPlayerInlineTapLayer(
            uiState = uiState,
            controller = state.controller,
            config = inlineInteractionConfig,
        )
        
        // 使用VOD专用的inline controls
        VideoPlayerStandardInlineControls(
            scope = this,
            uiState = uiState,
            controller = state.controller,
            config = standardVodInlineControlsConfig,
            vodBarControlsConfig = standardVodInlineBarControlsConfig,
        )
        
        // Drawn after the tap layer and controls, so the poster covers them while showPoster is
        // true.
        if (showPoster) {
            VideoPosterLayer(
                state = state,
                modifier = Modifier.fillMaxSize(),
                posterUrl = posterUrl,
                config = posterConfig,
                scale = posterContentScale,
            )
        }
        // Placed after the poster so the center button stays visible on top of it.
        VideoPlayerStandardInlineCenterPreviewButtonLayer(
            scope = this,
            key = posterTransitionKey,
            coverUrl = coverUrl,
            sourceUrl = state.source.value?.url,
            uiState = uiState,
            controller = state.controller,
            showPoster = showPoster,
            posterConfig = posterConfig,
            controlsConfig = standardInlineControlsConfig,
        )
        
        // Composed last, so the caller's overlay draws above every built-in layer.
        overlay(uiState, state.controller, overlayState)
    }
}

@Composable
fun VideoPlayerInlineTapLayer(
    uiState: VideoPlayerUiState,
    controller: VideoPlayerController,
    config: VideoPlayerInlineInteractionConfig,
) {
    if (!isTapLayerEnabled(uiState, config)) {
        return
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .noRippleClickable { dispatchTapAction(config, controller) }
    )
}

@Composable
fun VideoPlayerStandardInlineCenterPreviewButtonLayer(
    scope: BoxScope,
    key: Any,
    coverUrl: String?,
    sourceUrl: String?,
    uiState: VideoPlayerUiState,
    controller: VideoPlayerController,
    showPoster: Boolean,
    posterConfig: VideoPlayerPosterConfig,
    controlsConfig: VideoPlayerStandardInlineControlsConfig,
) {
    if (!controlsConfig.showCenterPlaybackButton) {
        return
    }

    // Remembered per key, so a new poster transition key can reset the started-playback flag.
    val hasStartedPlayback = rememberVideoPosterHasStartedPlayback(
        key = key,
        playbackState = uiState.playbackState
    )
    val shouldShowPlayButton = shouldShowPlayHint(
        playbackState = uiState.playbackState,
        showOnCompleted = controlsConfig.showReplayButtonOnCompleted,
    )
    // With a poster play button configured, the center button stays hidden until playback has
    // started.
    val shouldDelayPlayButton = posterConfig.showPlayButton && !hasStartedPlayback
    val shouldSuppressInitialButton = needsPosterTransition(
        coverUrl = coverUrl,
        sourceUrl = sourceUrl,
        playbackState = uiState.playbackState,
        showPoster = showPoster,
    )
    // All three checks must pass. For example, with a cover "a.jpg", a source "b.mp4" and
    // showPoster true, suppression is true and the button is hidden whatever the playback state.
    val shouldShowCenterButton = shouldShowPlayButton &&
        !shouldDelayPlayButton &&
        !shouldSuppressInitialButton

    if (!shouldShowCenterButton) {
        return
    }

    scope.VideoPlayerStandardCenterPreviewButton(
        playbackState = uiState.playbackState,
        modifier = scope.run { Modifier.align(Alignment.Center) },
        onClick = controller::togglePlayPause,
    )
}

/**
 * Maps a configured tap action to a controller call; None does nothing.
 */
private fun performTapAction(
    action: VideoPlayerInlineTapAction,
    controller: VideoPlayerController,
) {
    when (action) {
        VideoPlayerInlineTapAction.None -> Unit
        VideoPlayerInlineTapAction.TogglePlayPause -> controller.togglePlayPause()
    }
}

private fun dispatchTapAction(
    config: VideoPlayerInlineInteractionConfig,
    controller: VideoPlayerController,
) {
    performTapAction(config.tapAction, controller)
}

/**
 * Decides whether the full-size tap box is composed at all. When it is not, taps on the video go
 * to whatever lies below.
 */
private fun isTapLayerEnabled(
    uiState: VideoPlayerUiState,
    config: VideoPlayerInlineInteractionConfig,
): Boolean {
    if (!config.enabled || config.tapAction == VideoPlayerInlineTapAction.None) {
        return false
    }
    // While buffering or preparing, the tap layer is removed so taps cannot toggle playback
    // mid-load.
    return when (uiState.playbackState) {
        PlaybackState.BUFFERING,
        PlaybackState.PREPARING -> false
        else -> true
    }
}

/**
 * Returns true only when the poster is shown and either the cover and source URLs differ (both
 * non-blank) or playback is still IDLE.
 */
private fun needsPosterTransition(
    coverUrl: String?,
    sourceUrl: String?,
    playbackState: PlaybackState,
    showPoster: Boolean,
): Boolean {
    if (!showPoster) {
        return false
    }
    // Matching URLs, or either one null or blank, skip this case and fall through to the IDLE
    // check.
    if (!coverUrl.isNullOrBlank() && !sourceUrl.isNullOrBlank() && coverUrl != sourceUrl) {
        return true
    }
    return playbackState == PlaybackState.IDLE
}
