/*
 * Draws the full-screen control overlay for on-demand video: an optional centered play or replay
 * button, a top bar with a back button, and a bottom bar with a timeline and action buttons. The
 * entry composable builds a timeline state from the UI state's position and duration, with the
 * controller's seekTo as its seek callback. Nothing past the center button is composed unless the
 * overlay state reports the full-screen controls as visible. Most callbacks passed down call the
 * controller or the caller's action and then call showFullScreenControls; leaving full screen does
 * not. The private composables below it only lay out and style what they receive.
 */
package cn.com.elrotor.mobile.videoplayer.unified.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale

import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.composables.noRippleClickable
import cn.com.elrotor.composebase.dimen.scaledDp
import cn.com.elrotor.composebase.dimen.sp
import cn.com.elrotor.mobile.common.R
import cn.com.elrotor.mobile.common.views.VocAsyncImage
import cn.com.elrotor.mobile.video.R as VideoR
import cn.com.elrotor.mobile.videoplayer.core.PlaybackState
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerController
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerUiState

/**
 * The default speedLabel is worked out from uiState.speed at the call site, so passing null yields
 * an empty label. Passing no onSpeedClick hides the speed button even when showSpeed is true.
 */
@Composable
fun BoxScope.VideoPlayerStandardVodFullScreenControls(
    uiState: VideoPlayerUiState,
    controller: VideoPlayerController,
    overlayState: VideoPlayerOverlayState,
    showSpeed: Boolean = true,
    speedLabel: String? = formatSpeedLabel(uiState.speed),
    replayHint: Boolean = true,
    onSpeedClick: (() -> Unit)? = null,
) {
    // Built before the visibility check, so it stays in composition while the bars are hidden. The
    // bottom bar reads duration, position and slider value from this state rather than from
    // uiState.
    val timelineState = rememberVideoPlayerStandardTimelineState(
        positionMs = uiState.positionMs,
        durationMs = uiState.durationMs,
        resetKey = overlayState,
        onSeekTo = controller::seekTo,
    )
    // replayHint is passed as showOnCompleted, so one flag drives both this center hint and the
    // replay icon chosen in playPauseIcon.
    val shouldShowPlayHint = shouldShowPlayHint(
        playbackState = uiState.playbackState,
        showOnCompleted = replayHint,
    )
    // The center button needs both the hint and visible controls. Its click calls prepare on the
    // controller and then shows the controls again.
    if (shouldShowPlayHint && overlayState.isFullScreenControlsVisible()) {
        VideoPlayerStandardCenterPreviewButton(
            playbackState = uiState.playbackState,
            modifier = Modifier.align(Alignment.Center),
            onClick = {
                controller.prepare()
                overlayState.showFullScreenControls()
            },
        )
    }
    // Returning here leaves both bars out of composition. The center button above is already gated
    // on the same visibility check.
    if (!overlayState.isFullScreenControlsVisible()) {
        return
    }
    VideoPlayerStandardFullScreenTopBar(onBack = controller::exitFullScreen)
    // The slider callbacks differ in order: a change first shows the controls and then updates the
    // timeline state, while a finished drag first lets the timeline state finish and then shows
    // the controls.
    VideoPlayerStandardFullScreenBottomBar(
        state = uiState,
        durationMs = timelineState.durationMs,
        positionMs = timelineState.positionMs,
        sliderValue = timelineState.sliderValue,
        showSpeed = showSpeed,
        speedLabel = speedLabel,
        replayHint = replayHint,
        onSliderValueChange = {
            overlayState.showFullScreenControls()
            timelineState.onSliderValueChange(it)
        },
        onSliderValueChangeFinished = {
            timelineState.onSliderValueChangeFinished()
            overlayState.showFullScreenControls()
        },
        onPlayPause = {
            controller.prepare()
            overlayState.showFullScreenControls()
        },
        onMute = {
            controller.toggleMute()
            overlayState.showFullScreenControls()
        },
        onSpeed = onSpeedClick?.let { action ->
            {
                // This wrapper is created only when onSpeedClick is non-null, so onSpeed stays
                // null otherwise and the action row omits the speed button.
                action()
                overlayState.showFullScreenControls()
            }
        },
        // Leaves full screen directly, without refreshing the overlay
        onFullScreen = controller::exitFullScreen,
    )
}

@Composable
private fun BoxScope.VideoPlayerStandardFullScreenTopBar(onBack: () -> Unit) {
    // The gradient goes from 72% black at the top edge to transparent, so the back icon stays
    // readable over bright video. The smaller start padding moves the back button's own padded box
    // toward the edge.
    Row(
        modifier = Modifier
            .align(Alignment.TopStart)
            .fillMaxWidth()
            .background(
                Brush.verticalGradient(
                    listOf(
                        Color.Black.copy(alpha = 0.72f),
                        Color.Transparent,
                    ),
                ),
            )
            .padding(
                start = scaledDp(2),
                top = scaledDp(8),
                end = scaledDp(16),
                bottom = scaledDp(14),
            ),
        verticalAlignment = Alignment.Top,
    ) {
        VideoPlayerStandardFullScreenBackButton(onClick = onBack)
    }
}

@Composable
private fun BoxScope.VideoPlayerStandardFullScreenBottomBar(
    state: VideoPlayerUiState,
    durationMs: Long,
    positionMs: Long,
    sliderValue: Float,
    showSpeed: Boolean,
    speedLabel: String?,
    replayHint: Boolean,
    onSliderValueChange: (Float) -> Unit,
    onSliderValueChangeFinished: () -> Unit,
    onPlayPause: () -> Unit,
    onMute: () -> Unit,
    onSpeed: (() -> Unit)?,
    onFullScreen: () -> Unit,
) {
    // The gradient runs from transparent to 82% black toward the bottom edge, under the timeline
    // and action rows. Those rows are spaced 8 scaled dp apart.
    Column(
        modifier = Modifier
            .align(Alignment.BottomStart)
            .fillMaxWidth()
            .background(
                Brush.verticalGradient(
                    listOf(
                        Color.Transparent,
                        Color.Black.copy(alpha = 0.82f),
                    ),
                ),
            )
            .padding(
                start = scaledDp(12),
                top = scaledDp(24),
                end = scaledDp(12),
                bottom = scaledDp(16),
            ),
        verticalArrangement = Arrangement.spacedBy(scaledDp(8)),
        horizontalAlignment = Alignment.Start,
    ) {
        // With a duration of 0 or less there is nothing to scrub, so only the action row is drawn.
        if (durationMs > 0) {
            VideoPlayerStandardFullScreenTimelineRow(
                position = positionMs,
                duration = durationMs,
                sliderValue = sliderValue,
                onSliderValueChange = onSliderValueChange,
                onSliderValueChangeFinished = onSliderValueChangeFinished,
            )
        }
        VideoPlayerStandardFullScreenActionRow(
            state = state,
            showSpeed = showSpeed,
            speedLabel = speedLabel,
            replayHint = replayHint,
            onPlayPause = onPlayPause,
            onMute = onMute,
            onSpeed = onSpeed,
            onFullScreen = onFullScreen,
        )
    }
}

@Composable
private fun VideoPlayerStandardFullScreenActionRow(
    state: VideoPlayerUiState,
    showSpeed: Boolean,
    speedLabel: String?,
    replayHint: Boolean,
    onPlayPause: () -> Unit,
    onMute: () -> Unit,
    onSpeed: (() -> Unit)?,
    onFullScreen: () -> Unit,
) {
    // The order is play or pause, mute, optional speed, a flexible gap, then exit full screen at
    // the far end.
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.spacedBy(scaledDp(14)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        VideoPlayerStandardFullScreenIconButton(
            icon = playPauseIcon(
                playbackState = state.playbackState,
                replayHint = replayHint,
            ),
            onClick = onPlayPause,
        )
        // The icon follows the current mute state: ic_xs_mute while muted, ic_xs_mute_off
        // otherwise.
        VideoPlayerStandardFullScreenIconButton(
            icon = if (state.isMuted) R.mipmap.ic_xs_mute else R.mipmap.ic_xs_mute_off,
            onClick = onMute,
        )
        // Both conditions must hold. showSpeed true with no speed action still shows nothing.
        if (showSpeed && onSpeed != null) {
            VideoPlayerStandardFullScreenTextButton(
                text = speedLabel,
                onClick = onSpeed,
            )
        }
        // weight(1f) takes all leftover width, pushing the exit-full-screen button to the row's
        // end.
        Spacer(modifier = Modifier.weight(1f))
        VideoPlayerStandardFullScreenIconButton(
            icon = R.mipmap.ic_xs_full_screen_off,
            onClick = onFullScreen,
        )
    }
}

@Composable
private fun VideoPlayerStandardFullScreenBackButton(onClick: () -> Unit) {
    // The click modifier comes before padding, so the whole 42 by 38 box responds to taps. The 24
    // dp icon sits centered inside the padding.
    Box(
        modifier = Modifier
            .size(
                width = scaledDp(42),
                height = scaledDp(38),
            )
            .noRippleClickable(onClick)
            .padding(
                horizontal = scaledDp(9),
                vertical = scaledDp(7),
            ),
        contentAlignment = Alignment.Center,
    ) {
        VocAsyncImage(
            R.mipmap.icon_back_white,
            modifier = Modifier.size(scaledDp(24)),
            contentScale = ContentScale.Fit,
        )
    }
}

@Composable
private fun VideoPlayerStandardFullScreenIconButton(icon: Int, onClick: () -> Unit) {
    // The box is clipped to a circle before the background is painted, so the fill is round. The
    // 18 dp icon is centered in a 32 dp circle.
    Box(
        modifier = Modifier
            .size(scaledDp(32))
            .clip(CircleShape)
            .background(Color(0x6620232A))
            .noRippleClickable(onClick),
        contentAlignment = Alignment.Center,
    ) {
        VocAsyncImage(
            icon,
            modifier = Modifier.size(scaledDp(18)),
            contentScale = ContentScale.Fit,
        )
    }
}

@Composable
private fun VideoPlayerStandardFullScreenTextButton(text: String?, onClick: () -> Unit) {
    // A corner radius of 16 on a 32-high box makes fully rounded ends. The width follows the text
    // plus 10 dp of padding on each side.
    Box(
        modifier = Modifier
            .height(scaledDp(32))
            .clip(RoundedCornerShape(scaledDp(16)))
            .background(Color(0x6620232A))
            .noRippleClickable(onClick)
            .padding(horizontal = scaledDp(10)),
        contentAlignment = Alignment.Center,
    ) {
        // A null label shows as empty text rather than being skipped, so the button stays
        // tappable.
        VocText(
            text = text.orEmpty(),
            color = Color.White,
            fontSize = 11.sp,
        )
    }
}

@Composable
private fun VideoPlayerStandardFullScreenTimelineRow(
    position: Long,
    duration: Long,
    sliderValue: Float,
    onSliderValueChange: (Float) -> Unit,
    onSliderValueChangeFinished: () -> Unit,
) {
    // SpaceBetween pins the current position to the left edge and the total duration to the right
    // edge.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        VocText(
            text = formatTime(position),
            color = Color.White,
            fontSize = 10.sp,
        )
        VocText(
            text = formatTime(duration),
            color = Color.White,
            fontSize = 10.sp,
        )
    }
    // The slider sits below the time labels, not inside their row
    VideoPlayerStandardTimelineSlider(
        value = sliderValue,
        enabled = true,
        onValueChange = onSliderValueChange,
        onValueChangeFinished = onSliderValueChangeFinished,
    )
}

/**
 * PLAYING gives the pause icon. COMPLETED gives the replay icon only when replayHint is true.
 * Every other case gives the play icon, including COMPLETED with replayHint false.
 */
private fun playPauseIcon(playbackState: PlaybackState, replayHint: Boolean): Int {
    return when {
        playbackState == PlaybackState.PLAYING -> VideoR.mipmap.ic_action_pause
        playbackState == PlaybackState.COMPLETED && replayHint -> VideoR.mipmap.video_replay
        else -> VideoR.mipmap.ic_action_play
    }
}
