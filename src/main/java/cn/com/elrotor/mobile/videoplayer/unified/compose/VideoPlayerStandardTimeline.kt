/*
 * Draws a seek slider on a fixed 0 to 1000 scale, converts between millisecond positions and
 * slider values, and formats times as text. rememberVideoPlayerStandardTimelineState turns
 * positionMs into a slider value. The slider's change callback stores a pending millisecond
 * position, which takes the place of positionMs on screen while a drag runs. When the drag ends,
 * the pending value goes to onSeekTo and is cleared, so the display follows the player's position
 * again.
 */
package cn.com.elrotor.mobile.videoplayer.unified.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import cn.com.elrotor.composebase.dimen.dp

// The slider works on a fixed scale, independent of the media duration.
internal const val SLIDER_MIN = 0f
internal const val SLIDER_MAX = 1000f

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun VideoPlayerStandardTimelineSlider(
    value: Float,
    enabled: Boolean,
    onValueChange: (Float) -> Unit,
    onValueChangeFinished: () -> Unit,
) {
    val sliderHeight = 18.dp
    val thumbSize = 11.dp
    val trackHeight = 2.5.dp

    Slider(
        value = value,
        onValueChange = onValueChange,
        modifier =
            Modifier
                .fillMaxWidth()
                .height(sliderHeight),
        enabled = enabled,
        onValueChangeFinished = onValueChangeFinished,
        valueRange = SLIDER_MIN..SLIDER_MAX,
        thumb = { _ ->
            Box(
                modifier =
                    Modifier
                        .offset(y = 1.5.dp)
                        .size(thumbSize)
                        .shadow(3.dp, CircleShape)
                        .clip(CircleShape)
                        .background(
                            color = Color.White,
                            shape = CircleShape,
                        ),
            )
        },
        track = { sliderState ->
            SliderDefaults.Track(
                sliderState = sliderState,
                modifier = Modifier.height(trackHeight),
                colors =
                    SliderDefaults.colors(
                        inactiveTrackColor = Color(0xFFD0D0D0),
                        activeTrackColor = Color(0xFFFF2F1F),
                        disabledInactiveTrackColor = Color(0xFFD0D0D0),
                        disabledActiveTrackColor = Color(0xFFFF2F1F),
                    ),
                drawStopIndicator = null,
                thumbTrackGapSize = Dp(0f),
            )
        },
    )
}

/**
 * This keeps both conversions inside the slider range even when the input lies outside it.
 */
internal fun clampSliderValue(value: Float): Float = value.coerceIn(SLIDER_MIN, SLIDER_MAX)

/**
 * Hours appear only when the time reaches at least one hour. For example, 3,725,000 ms gives
 * "1:02:05", 65,000 ms gives "01:05", and a negative input gives "00:00".
 */
internal fun formatTime(durationMs: Long): String {
    // Integer division drops partial seconds, so 1,999 ms counts as 1 second.
    val totalSeconds = (durationMs / 1000L).coerceAtLeast(0L)
    val hours = totalSeconds / 3600L
    val minutes = (totalSeconds % 3600L) / 60L
    val seconds = totalSeconds % 60L
    return if (hours > 0L) {
        String.format("%d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format("%02d:%02d", minutes, seconds)
    }
}

@Composable
internal fun rememberVideoPlayerStandardTimelineState(
    positionMs: Long,
    durationMs: Long,
    resetKey: Any?,
    onSeekTo: (Long) -> Unit,
): VideoPlayerStandardTimelineState {
    // A negative duration is treated as zero, so both conversions return the start position.
    val safeDuration = durationMs.coerceAtLeast(0L)
    // Position picked while dragging; committed through onSeekTo when the drag ends.
    val pendingPosition = remember(resetKey) { mutableStateOf<Long?>(null) }
    var pendingPositionValue by pendingPosition
    // While a drag is in progress, the pending value overrides the incoming positionMs, so the
    // thumb does not jump back to the playback position.
    val displayedPosition = pendingPositionValue ?: positionMs
    val clampedPosition = displayedPosition.coerceIn(0L, safeDuration)
    val sliderValue = positionToSlider(positionMs = clampedPosition, durationMs = safeDuration)
    // The callback is remembered, so recompositions reuse the same lambda until the pending state
    // or the duration changes.
    val onSliderValueChange =
        remember(pendingPosition, safeDuration) {
            { value: Float ->
                pendingPosition.value =
                    sliderToPosition(
                        value = value,
                        durationMs = safeDuration,
                    )
            }
        }
    val onSliderValueChangeFinished =
        remember(pendingPosition, onSeekTo) {
            {
                // The seek fires only if a drag produced a value. The value is cleared afterwards,
                // so later frames show positionMs again.
                pendingPosition.value?.let { onSeekTo(it) }
                pendingPosition.value = null
            }
        }

    return VideoPlayerStandardTimelineState(
        durationMs = safeDuration,
        positionMs = clampedPosition,
        sliderValue = sliderValue,
        onSliderValueChange = onSliderValueChange,
        onSliderValueChangeFinished = onSliderValueChangeFinished,
    )
}

internal fun sliderToPosition(
    value: Float,
    durationMs: Long,
): Long {
    if (durationMs <= 0L) {
        return 0L
    }
    // The math runs in Float. For example, a duration of 120,000 ms and a slider value of 250 give
    // 0.25 × 120,000 = 30,000 ms.
    return (durationMs * (clampSliderValue(value) / SLIDER_MAX)).toLong().coerceIn(0L, durationMs)
}

internal fun positionToSlider(
    positionMs: Long,
    durationMs: Long,
): Float {
    if (durationMs <= 0L) {
        return SLIDER_MIN
    }
    // For example, a position of 30,000 ms in a 120,000 ms duration gives 30,000 × 1000 / 120,000
    // = 250.
    return clampSliderValue(positionMs.coerceIn(0L, durationMs) * SLIDER_MAX / durationMs)
}
