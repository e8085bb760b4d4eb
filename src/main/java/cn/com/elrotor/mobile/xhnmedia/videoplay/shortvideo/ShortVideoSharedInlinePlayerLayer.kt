/*
 * Renders the short-video inline player inside ShortVideoInlinePlayerHostLayer on a black
 * background, and renders nothing when no view model is supplied. The stream URL and cover both
 * come from the view model's videoPackage, while playback state, poster and timing come from the
 * caller. Inline taps toggle play and pause. In full screen, taps toggle the controls, which show
 * on entry and auto-hide while playing. For live video the speed option is turned off.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo

import androidx.annotation.OptIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.media3.common.util.UnstableApi
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerState
import cn.com.elrotor.mobile.videoplayer.unified.compose.VideoPlayer
import cn.com.elrotor.mobile.videoplayer.unified.compose.VideoPlayerFullScreenInteractionConfig
import cn.com.elrotor.mobile.videoplayer.unified.compose.VideoPlayerFullScreenTapAction
import cn.com.elrotor.mobile.videoplayer.unified.compose.VideoPlayerInlineInteractionConfig
import cn.com.elrotor.mobile.videoplayer.unified.compose.VideoPlayerInlineTapAction
import cn.com.elrotor.mobile.videoplayer.unified.compose.VideoPlayerPosterConfig
import cn.com.elrotor.mobile.videoplayer.unified.compose.VideoPlayerStandardInlineControlsConfig
import cn.com.elrotor.mobile.videoplayer.unified.compose.VideoPlayerStandardVodFullScreenControlsConfig
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

/**
 * Opting into Media3's UnstableApi marker lets this function call APIs that carry it without a
 * compiler opt-in error.
 */
@OptIn(markerClass = [UnstableApi::class])
@Composable
internal fun ShortVideoSharedInlinePlayerLayer(
    viewModel: VideoViewModel?,
    overrideUrl: String?,
    playerState: VideoPlayerState,
    posterConfig: VideoPlayerPosterConfig,
    layout: ShortVideoInlinePlayerHostLayout?,
    inlineEnabled: Boolean,
    autoHideDelayMs: Long,
    speedTextProvider: (Float) -> String,
    onReplay: (() -> Unit)?,
) {
    // A null view model returns before the host layer is emitted, so not even the black background
    // is drawn.
    val safeViewModel = viewModel ?: return

    ShortVideoInlinePlayerHostLayer(
        layout = layout,
        modifier = Modifier.background(Color.Black)
    ) {
        // This is read inside the host's content lambda, so the URL and cover are taken again
        // whenever that content recomposes.
        val videoPackage = safeViewModel.videoPackage
        // The first arguments are positional and must keep this order. ContentScale.Fit keeps the
        // whole frame visible, so any leftover area shows the host's black background.
        // clipToBounds stops scaled content from drawing outside the host. overrideUrl is read
        // only as a non-null flag; its text is never passed on. isLiveVideo() is checked twice. A
        // live video gets allowSpeed = false and a null onSpeedClick. Otherwise onReplay is passed
        // as onSpeedClick.
        VideoPlayer(
            playerState,
            Modifier
                .fillMaxSize()
                .clipToBounds(),
            videoPackage.video.url,
            videoPackage.cover,
            ContentScale.Fit,
            false,
            overrideUrl != null,
            VideoPlayerInlineInteractionConfig(
                enabled = inlineEnabled,
                tapAction = VideoPlayerInlineTapAction.TogglePlayPause,
            ),
            VideoPlayerStandardInlineControlsConfig(
                showCenterPlaybackButton = inlineEnabled,
                showReplayButtonOnCompleted = false,
            ),
            fullScreenInteractionConfig = VideoPlayerFullScreenInteractionConfig(
                tapAction = VideoPlayerFullScreenTapAction.ToggleControls,
                showControlsOnEnterFullScreen = true,
                autoHideControlsDelayMs = autoHideDelayMs,
                autoHideControlsWhenPlaying = true,
            ),
            fullScreenControlsConfig = VideoPlayerStandardVodFullScreenControlsConfig(
                enabled = true,
                allowSpeed = !safeViewModel.isLiveVideo(),
                speedTextProvider = speedTextProvider,
                showReplayButtonOnCompleted = false,
                onSpeedClick = if (safeViewModel.isLiveVideo()) null else onReplay,
            ),
            posterConfig = posterConfig,
        )
    }
}
