/*
 * Renders a Compose video player from a shared player state. Each composition reads the current UI
 * state and passes it to two disposable effects: one registers playback callbacks with a global
 * registry, and the other holds the screen on while playback is active. It also turns the url,
 * cover url and source url into one string key for the overlay state and the poster transition.
 * Inline content is always composed; the fullscreen host is added beside it, with the same overlay
 * state and overlay lambda, only when fullscreen is both enabled and reported by the UI state.
 */
package cn.com.elrotor.mobile.videoplayer.unified.compose

import androidx.annotation.OptIn
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.media3.common.util.UnstableApi
import cn.com.elrotor.mobile.videoplayer.GlobalPlaybackHandleRegistry
import cn.com.elrotor.mobile.videoplayer.core.PlaybackState
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerController
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerState
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerUiState

/**
 * With fullScreenEnabled false, a UI state that reports fullscreen still renders only the inline
 * content.
 */
private fun isFullScreenVisible(
    fullScreenEnabled: Boolean,
    state: VideoPlayerUiState,
): Boolean = fullScreenEnabled && state.isFullScreen

// Registers this player with the global playback registry for as long as it is enabled.
@Composable
private fun ObserveGlobalPlayback(
    state: VideoPlayerState,
    globalPlaybackEnabled: Boolean = true,
) {
    // The registered lambdas read these delegates, so they see the latest uiState and controller
    // without re-registering; the effect restarts only when state or globalPlaybackEnabled
    // changes.
    val uiState by rememberUpdatedState(state.uiState.value)
    val controller by rememberUpdatedState(state.controller)
    DisposableEffect(state, globalPlaybackEnabled) {
        // When disabled, nothing is registered and disposal does nothing; switching the flag back
        // to true reruns the effect and registers again.
        if (!globalPlaybackEnabled) {
            return@DisposableEffect object : DisposableEffectResult {
                override fun dispose() = Unit
            }
        }
        // The registry gets callbacks rather than values, so it reads playing and fullscreen
        // status at call time; BUFFERING counts as playing.
        val registration = GlobalPlaybackHandleRegistry.register(
            isPlaying = { uiState.playbackState.isPlaybackActive() },
            isFullScreen = { uiState.isFullScreen },
            pause = { controller.pause() },
            release = { controller.release() },
            exitFullScreen = { controller.exitFullScreen() },
        )
        object : DisposableEffectResult {
            // Runs when state or the flag changes or the composable leaves composition, so one
            // player never keeps more than one live registration from this effect.
            override fun dispose() {
                GlobalPlaybackHandleRegistry.unregister(registration)
            }
        }
    }
}

@Composable
private fun VideoPlayerKeepScreenOnEffect(
    keepScreenOn: Boolean,
    uiState: VideoPlayerUiState,
) {
    val view = LocalView.current
    // Example: keepScreenOn true and state PLAYING gives true; pausing gives false, which disposes
    // the effect and releases the hold.
    val shouldKeepScreenOn = keepScreenOn && uiState.isUiPlaybackActive()
    DisposableEffect(view, shouldKeepScreenOn) {
        if (!shouldKeepScreenOn) {
            return@DisposableEffect object : DisposableEffectResult {
                override fun dispose() = Unit
            }
        }
        // Release gets back the token from this acquire, so it is matched to this effect's own
        // hold on the view.
        val token = VideoPlayerKeepScreenOnRegistry.acquire(view)
        object : DisposableEffectResult {
            override fun dispose() {
                VideoPlayerKeepScreenOnRegistry.release(view, token)
            }
        }
    }
}

private fun PlaybackState.isPlaybackActive(): Boolean {
    return this == PlaybackState.PLAYING || this == PlaybackState.BUFFERING
}

/**
 * The same PLAYING-or-BUFFERING test, applied to the UI state's playbackState.
 */
private fun VideoPlayerUiState.isUiPlaybackActive(): Boolean {
    return playbackState == PlaybackState.PLAYING || playbackState == PlaybackState.BUFFERING
}

// Prefers the given url, then a non-blank cover url, then the source's url, else an empty string.
private fun resolveSource(
    url: String?,
    coverUrl: String?,
    sourceUrl: String?,
): String {
    // A blank cover counts as absent, so url null, coverUrl "  " and source url "a.mp4" give
    // "a.mp4"; url itself is not blank-checked here.
    val coverFromProps = coverUrl?.takeIf { !it.isBlank() }
    return url ?: coverFromProps ?: sourceUrl.orEmpty()
}

@OptIn(markerClass = [UnstableApi::class])
@Composable
fun VideoPlayer(
    playerState: VideoPlayerState,
    modifier: Modifier = Modifier,
    url: String? = null,
    coverUrl: String? = null,
    scale: ContentScale = ContentScale.Fit,
    globalPlaybackEnabled: Boolean = true,
    fullScreenEnabled: Boolean = true,
    inlineInteractionConfig: VideoPlayerInlineInteractionConfig =
        VideoPlayerInlineInteractionConfig(),
    inlineControlsConfig: VideoPlayerStandardInlineControlsConfig =
        VideoPlayerStandardInlineControlsConfig(),
    vodInlineControlsConfig: VideoPlayerStandardVodInlineControlsConfig =
        VideoPlayerStandardVodInlineControlsConfig(),
    vodInlineBarControlsConfig: VideoPlayerStandardVodInlineBarControlsConfig =
        VideoPlayerStandardVodInlineBarControlsConfig(),
    fullScreenInteractionConfig: VideoPlayerFullScreenInteractionConfig =
        VideoPlayerFullScreenInteractionConfig(),
    fullScreenControlsConfig: VideoPlayerStandardVodFullScreenControlsConfig =
        VideoPlayerStandardVodFullScreenControlsConfig(),
    posterConfig: VideoPlayerPosterConfig = VideoPlayerPosterConfig(),
    overlayContent: @Composable BoxScope.(
        VideoPlayerUiState,
        VideoPlayerController,
        VideoPlayerOverlayState,
    ) -> Unit = { _, _, _ -> },
) {
    val uiState = playerState.uiState.value
    ObserveGlobalPlayback(
        state = playerState,
        globalPlaybackEnabled = globalPlaybackEnabled,
    )
    VideoPlayerKeepScreenOnEffect(
        keepScreenOn = playerState.config.keepScreenOn,
        uiState = uiState,
    )
    // A blank url becomes null so that resolveSource falls through to the cover or the source url.
    val resolvedUrl = url?.takeIf { !it.isBlank() }
    val sourceUrl = resolveSource(
        url = resolvedUrl,
        coverUrl = coverUrl,
        sourceUrl = playerState.source.value?.url,
    )
    // Because the key is the resolved string, a change to url, cover url or source url gives the
    // overlay state a new key.
    val overlayState = rememberVideoPlayerOverlayState(
        sourceKey = sourceUrl,
        uiState = uiState,
        state = playerState,
        fullScreenInteractionConfig = fullScreenInteractionConfig,
    )

    // The poster shows only for a non-blank coverUrl, and the player surface only when the source
    // reports hasUrl true; a null source counts as false.
    VideoPlayerInlineContent(
        state = playerState,
        modifier = modifier,
        uiState = uiState,
        posterTransitionKey = sourceUrl,
        coverUrl = coverUrl,
        posterUrl = coverUrl,
        posterContentScale = scale,
        showPoster = !coverUrl.isNullOrBlank(),
        showPlayer = playerState.source.value?.hasUrl == true,
        inlineInteractionConfig = inlineInteractionConfig,
        standardInlineControlsConfig = inlineControlsConfig,
        standardVodInlineControlsConfig = vodInlineControlsConfig,
        standardVodInlineBarControlsConfig = vodInlineBarControlsConfig,
        posterConfig = posterConfig,
        overlayState = overlayState,
        overlay = overlayContent,
    )

    if (
        isFullScreenVisible(
            fullScreenEnabled = fullScreenEnabled,
            state = uiState,
        )
    ) {
        // The host is composed in addition to the inline content, not in place of it, and scale is
        // passed here as scaleRatio.
        VideoPlayerFullScreenHost(
            state = playerState,
            fullScreenInteractionConfig = fullScreenInteractionConfig,
            overlayState = overlayState,
            standardVodFullScreenControlsConfig = fullScreenControlsConfig,
            posterConfig = posterConfig,
            scaleRatio = scale,
            overlay = overlayContent,
        )
    }
}
