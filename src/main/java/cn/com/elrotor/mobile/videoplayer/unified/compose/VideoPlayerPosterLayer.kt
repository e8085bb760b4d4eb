/*
 * Draws a poster image over the video player until the presentation state says to hide it.
 * VideoPosterLayer picks an image URL and reads the player's source and UI state. It then asks
 * rememberVideoPosterPresentationState whether the poster, a loading spinner or a play button
 * should show. Both the poster surface and VideoPosterPlayButton start playback through
 * state.controller.play, unless lockPlayback is set.
 */
package cn.com.elrotor.mobile.videoplayer.unified.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale

import cn.com.elrotor.composebase.composables.noRippleClickable
import cn.com.elrotor.composebase.dimen.dp
import cn.com.elrotor.mobile.common.views.VocAsyncImage
import cn.com.elrotor.mobile.video.R
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerState

/**
 * 视频海报层：优先使用 posterUrl，其次使用视频源封面地址，两者都为空时不显示。
 */
@Composable
fun VideoPosterLayer(
    state: VideoPlayerState,
    modifier: Modifier = Modifier,
    posterUrl: String? = null,
    config: VideoPlayerPosterConfig = VideoPlayerPosterConfig(),
    lockPlayback: Boolean = false,
    scale: ContentScale = ContentScale.Crop,
) {
    val source = state.source.value
    // A non-blank posterUrl wins, then a non-blank source cover URL, so a blank posterUrl with a
    // set cover URL falls back to the cover. If both are null or blank, the composable returns and
    // draws nothing.
    val resolvedPosterUrl = posterUrl?.takeIf { it.isNotBlank() } ?: source?.coverUrl?.takeIf { it.isNotBlank() } ?: return
    val uiState = state.uiState.value
    // The source URL keys the remembered state, falling back to the resolved poster URL when there
    // is no source. The state is visible only when the source reports hasUrl, and lockPlayback is
    // passed as bypass.
    val resolvePosterState = rememberVideoPosterPresentationState(
        key = source?.url ?: resolvedPosterUrl,
        visible = source?.hasUrl == true,
        playbackState = uiState.playbackState,
        config = config,
        bypass = lockPlayback,
    )
    if (!resolvePosterState.posterVisible) {
        return
    }
    // With lockPlayback set, or with no play button, the surface takes no clicks. Otherwise a tap
    // anywhere on the poster calls play without a ripple.
    Box(
        modifier = modifier
            .fillMaxSize()
            .then(
                if (lockPlayback || !resolvePosterState.showPlayButton) Modifier
                else Modifier.noRippleClickable(onClick = state.controller::play)
            )
            .background(Color.Black),
        contentAlignment = Alignment.TopStart,
    ) {
        VocAsyncImage(
            resolvedPosterUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = scale,
        )
        // The spinner and the play button never show together, and the spinner wins when both
        // flags are set.
        if (resolvePosterState.loadingVisible) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = Color.White,
            )
        } else if (resolvePosterState.showPlayButton) {
            VideoPosterPlayButton(
                modifier = Modifier.align(Alignment.Center),
                onClick = state.controller::play,
            )
        }
    }
}

@Composable
fun VideoPosterPlayButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Box(
        modifier = modifier
            .size(35.dp)
            .clip(CircleShape)
            .background(Color.Black.copy(alpha = 0.6f))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        VocAsyncImage(
            R.mipmap.ic_video_play_button,
            modifier = Modifier.size(15.dp),
            contentScale = ContentScale.Crop,
        )
    }
}
