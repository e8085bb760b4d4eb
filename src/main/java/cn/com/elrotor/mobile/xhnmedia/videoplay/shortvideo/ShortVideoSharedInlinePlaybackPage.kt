/*
 * Renders one short-video page for inline playback by stacking a poster image over an area that a
 * shared player uses. ShortVideoSharedInlinePlaybackPage picks one of two paths. A visible page
 * reports its host layout and lets the poster presentation state drive the poster, spinner and
 * play button. An invisible page only shows the poster on black. Both paths draw through
 * ShortVideoInlinePosterLayer, which uses ShortVideoPosterPlayButton, and the overlay slot is
 * drawn last in either case.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.IntOffset
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale

import cn.com.elrotor.composebase.composables.click
import cn.com.elrotor.composebase.dimen.dimen
import cn.com.elrotor.mobile.common.views.VocAsyncImage
import cn.com.elrotor.mobile.video.R
import cn.com.elrotor.mobile.videoplayer.core.PlaybackState
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerController
import cn.com.elrotor.mobile.videoplayer.unified.compose.VideoPlayerPosterConfig
import cn.com.elrotor.mobile.videoplayer.unified.compose.rememberVideoPosterPresentationState

@Composable
internal fun ShortVideoInlinePosterLayer(
    model: Any?,
    showPoster: Boolean,
    loading: Boolean,
    showPlayButton: Boolean,
    onPlayClick: () -> Unit,
    contentScale: ContentScale,
    modifier: Modifier = Modifier.fillMaxSize(),
) {
    // Returning early emits nothing, so a hidden poster leaves no black background or click
    // handler in the layout.
    if (!showPoster) return
    // The whole layer gets a click handler only while the play button shows, so a tap anywhere on
    // the poster calls onPlayClick; otherwise the layer adds no click of its own.
    val layerModifier = modifier
        .background(Color.Black, shape = RectangleShape)
        .let { base ->
            if (showPlayButton) base.click(onPlayClick) else base
        }
    Box(
        modifier = layerModifier,
    ) {
        VocAsyncImage(
            data = model,
            modifier = Modifier.fillMaxSize(),
            contentScale = contentScale,
        )
        // Loading wins over the play button. When both flags are true only the spinner is drawn,
        // though the layer itself still carries the click handler.
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = Color.White
            )
        } else if (showPlayButton) {
            ShortVideoPosterPlayButton(
                modifier = Modifier.align(Alignment.Center),
                onClick = onPlayClick,
            )
        }
    }
}

@Composable
internal fun ShortVideoPosterPlayButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The button is a 35-unit circle at 60% black holding a 15-unit icon, and it calls the same
    // onClick the layer was given.
    Box(
        modifier = modifier
            .size(35.dimen)
            .clip(CircleShape)
            .background(
                Color.Black.copy(
                    alpha = 0.6f
                )
            )
            .clickable(onClick = onClick)
            ,
        contentAlignment = Alignment.Center,
    ) {
        VocAsyncImage(
            data = R.mipmap.ic_video_play_button,
            modifier = Modifier.size(15.dimen),
            contentScale = ContentScale.Fit
        )
    }
}

@Composable
internal fun ShortVideoSharedInlinePlaybackPage(
    model: Any?,
    visible: Boolean,
    posterKey: String?,
    playbackState: PlaybackState,
    controller: VideoPlayerController,
    posterConfig: VideoPlayerPosterConfig,
    layerKey: IntOffset,
    onPlaybackHostLayoutChanged: (ShortVideoInlinePlayerHostLayout) -> Unit,
    clickable: Boolean = false,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    overlay: @Composable BoxScope.() -> Unit = {},
) {
    // The state is keyed by posterKey, falling back to model when posterKey is null. It is told
    // the page is visible only when the page is visible and posterKey has non-blank text, so a
    // null or blank key makes it treat the page as not visible.
    val posterPresentation = rememberVideoPosterPresentationState(
        key = posterKey ?: model,
        visible = visible && !posterKey.isNullOrBlank(),
        playbackState = playbackState,
        config = posterConfig,
    )
    // Off-screen pages always show the poster, whatever the presentation state says; only visible
    // pages let the state hide it.
    val showPoster = if (visible) {
        posterPresentation.posterVisible
    } else {
        true
    }
    // The background is transparent while visible so nothing beneath this page is covered, and
    // solid black otherwise.
    Box(
        modifier = modifier
            .fillMaxSize()
            .clipToBounds()
            .then(
                if (visible) {
                    Modifier.background(Color.Transparent, shape = RectangleShape)
                } else {
                    Modifier.background(Color.Black, shape = RectangleShape)
                },
            ),
    ) {
        if (visible) {
            // Only this branch attaches reportShortVideoInlinePlayerHostLayout with layerKey as
            // the offset, so invisible pages never call onPlaybackHostLayoutChanged.
            val hostModifier = Modifier
                .then(
                    if (clickable) {
                        // Remembering the lambda keyed on controller keeps the same callback
                        // across recompositions until the controller instance changes.
                        val onClick = remember(controller) {
                            {
                                controller.togglePlayPause()
                            }
                        }
                        Modifier
                            .fillMaxSize()
                            .clipToBounds()
                            .click(onClick)
                    } else {
                        Modifier
                            .fillMaxSize()
                            .clipToBounds()
                    },
                )
                .reportShortVideoInlinePlayerHostLayout(
                    offset = layerKey,
                    onLayoutChanged = onPlaybackHostLayoutChanged,
                )
            Box(
                modifier = hostModifier,
            ) {
                val onClick = remember(controller) {
                    {
                        controller.play()
                    }
                }
                // The poster layer sits inside the host. When clickable is true, the host toggles
                // play and pause, while the poster's own click calls play.
                ShortVideoInlinePosterLayer(
                    model = model,
                    showPoster = showPoster,
                    loading = posterPresentation.loadingVisible,
                    showPlayButton = posterPresentation.showPlayButton,
                    onPlayClick = onClick,
                    contentScale = contentScale,
                )
            }
        } else {
            val onClick = remember(controller) {
                {
                    controller.play()
                }
            }
            // Invisible pages pass fixed flags: poster shown, no spinner and no play button.
            // Because showPlayButton is false, this onClick is never attached.
            ShortVideoInlinePosterLayer(
                model = model,
                showPoster = true,
                loading = false,
                showPlayButton = false,
                onPlayClick = onClick,
                contentScale = contentScale,
                modifier = Modifier
                    .fillMaxSize()
                    .clipToBounds(),
            )
        }
        // The overlay is composed after both branches, so it draws above the poster and host in
        // either state.
        overlay()
    }
}
