/*
 * Draws the short-video pure mode UI: a bottom control bar with an exit label, a timeline slider
 * and a speed toggle; a bottom sheet with a pure mode entry and speed choices; and a read-only
 * scrub preview. ShortVideoPureModeLayer reads isPureMode, isShowSheet and pendingSeekPositionMs
 * from ShortVideoPureModeState and picks what to show. The top-level helpers write those fields,
 * so the composables hold no state of their own. While the slider is dragged, its value becomes a
 * pending position that is shown instead of the player's position. On release, that position goes
 * to onSeekTo and is cleared.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.composables.noRippleClickable
import cn.com.elrotor.composebase.dimen.scaledDecimalDp
import cn.com.elrotor.composebase.dimen.scaledDp
import cn.com.elrotor.composebase.dimen.scaledSp
import cn.com.elrotor.mobile.common.views.VocAsyncImage
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerUiState
import kotlin.math.abs

// 纯净模式浮层控制条。
@Composable
fun BoxScope.ShortVideoPureModeOverlay(
    uiState: VideoPlayerUiState,
    speedOptions: List<Float>,
    pendingSeekPositionMs: Long?,
    onPendingSeekPositionMsChange: (Long?) -> Unit,
    onSeekTo: (Long) -> Unit,
    onSpeedChange: (Float) -> Unit,
    onExit: () -> Unit,
) {
    // Negative durations become 0, so the coerceIn below always gets a valid range where the
    // minimum does not exceed the maximum.
    val durationMs = uiState.durationMs.coerceAtLeast(0L)
    // During a drag, the pending position overrides the player's reported position, so the slider
    // follows the finger instead of snapping back to playback.
    val actualPositionMs = pendingSeekPositionMs ?: uiState.positionMs
    // Clamps to 0..duration. For example, 12000 with a duration of 10000 becomes 10000, and with a
    // duration of 0 every position becomes 0.
    val normalizedPositionMs = actualPositionMs.coerceIn(0L, durationMs)
    val progress = positionToPermille(normalizedPositionMs, durationMs)
    Box(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = scaledDp(13), end = scaledDp(13)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            VocText(
                text = "退出",
                modifier = Modifier
                    .background(Color(0x80333333), RoundedCornerShape(scaledDp(2)))
                    .padding(horizontal = scaledDp(5), vertical = scaledDp(3))
                    .noRippleClickable {
                        onExit()
                    },
                color = Color(0xFFCACACA),
                fontSize = scaledSp(10),
            )
            // Seeking is offered only for a positive duration. Otherwise a static grey line fills
            // the same weighted, 40-high box, so the exit and speed labels keep their places.
            if (durationMs > 0L) {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(scaledDp(40))
                        .padding(horizontal = scaledDp(4)),
                    contentAlignment = Alignment.Center,
                ) {
                    // Each move stores a new pending position through emitSeekPosition. When the
                    // drag ends, commitPendingSeek seeks to the pending value held by this
                    // composition and then clears it.
                    ShortVideoTimelineSlider(
                        value = progress,
                        enabled = true,
                        onValueChange = { emitSeekPosition(onPendingSeekPositionMsChange, it, durationMs) },
                        onValueChangeFinished = {
                            commitPendingSeek(pendingSeekPositionMs, onSeekTo, onPendingSeekPositionMsChange)
                        },
                    )
                }
            } else {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(scaledDp(40))
                        .padding(horizontal = scaledDp(4)),
                    contentAlignment = Alignment.Center,
                ) {
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(scaledDecimalDp(2.5))
                            .background(Color(0xFFD0D0D0))
                    )
                }
            }
            Row(
                modifier = Modifier
                    .padding(start = scaledDp(1))
                    .width(scaledDp(34)),
                horizontalArrangement = Arrangement.End,
            ) {
                // Shows the current speed. A tap asks cycleSpeed for the option after
                // uiState.speed and reports it through onSpeedChange.
                VocText(
                    text = formatSpeedWithDecimal(uiState.speed),
                    modifier = Modifier.width(scaledDp(34)).align(Alignment.CenterVertically).noRippleClickable {
                        cycleSpeed(
                            onSpeedChange = onSpeedChange,
                            state = uiState,
                            speedOptions = speedOptions,
                        )
                    },
                    color = Color.White,
                    fontSize = scaledSp(11),
                )
            }

        }
    }
}

// 纯净模式更多功能弹层。
@Composable
fun BoxScope.ShortVideoPureModeSheet(
    currentSpeed: Float,
    speedOptions: List<Float>,
    pureModeIcon: Any,
    speedIcon: Any,
    arrowIcon: Any,
    pureModeText: String,
    speedText: String,
    onDismiss: () -> Unit,
    onEnterPureMode: () -> Unit,
    onSpeedChange: (Float) -> Unit,
) {
    // A full-size scrim drawn before the sheet. A tap anywhere outside the sheet reaches it and
    // calls onDismiss.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .noRippleClickable {
                onDismiss()
            }
    )
    // The sheet is a fixed 140 high. Its empty click handler makes taps on the sheet land here
    // instead of on the dismiss scrim behind it.
    Column(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth()
            .height(scaledDp(140))
            .background(
                color = Color.White,
                shape = RoundedCornerShape(topStart = scaledDp(10), topEnd = scaledDp(10))
            )
            .padding(horizontal = scaledDp(13), vertical = scaledDp(5))
            .noRippleClickable {},
    ) {
        // A small grey handle bar centred at the top of the sheet.
        Spacer(
            modifier = Modifier
                .size(width = scaledDp(28), height = scaledDp(3))
                .align(Alignment.CenterHorizontally)
                .background(color = Color(0xFFE4E4E7))
        )
        // This row and the speed row below each take weight 1, so they split the height left over
        // after the handle and divider. A tap anywhere in the row calls onEnterPureMode.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .clickable{onEnterPureMode()},
            verticalAlignment = Alignment.CenterVertically
        ) {
            VocAsyncImage(
                pureModeIcon,
                modifier = Modifier
                    .padding(end = scaledDp(8))
                    .size(width = scaledDp(15), height = scaledDp(14)),
            )
            VocText(
                text = pureModeText,
                color = Color(0xFF131516),
                fontSize = scaledSp(13),
            )
            // The flexible spacer pushes the arrow icon to the far right edge.
            Spacer(modifier = Modifier.weight(1f))
            VocAsyncImage(
                arrowIcon,
                modifier = Modifier
                    .size(width = scaledDp(5), height = scaledDp(8)),
                contentScale = ContentScale.FillWidth,
            )
        }
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(scaledDp(1))
                .background(color = Color(0xFFF5F5F5))
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            VocAsyncImage(
                speedIcon,
                modifier = Modifier
                    .padding(end = scaledDp(8))
                    .size(scaledDp(15)),
            )
            VocText(
                text = speedText,
                color = Color(0xFF131516),
                fontSize = scaledSp(13),
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // Each option gets an equal-width label. Floats are compared with a 0.01
                // tolerance, so a current speed of 1.25 selects the 1.25 option but not 1.0. A tap
                // reports the option but does not close the sheet.
                speedOptions.forEach { targetSpeed ->
                    val isSelected = abs(currentSpeed - targetSpeed) < 0.01f
                    VocText(
                        text = formatSpeedWithDecimal(targetSpeed),
                        modifier = Modifier
                            .weight(1f)
                            .clickable(enabled = true) { onSpeedChange(targetSpeed) },
                        color = if (isSelected) Color(0xFFE32416) else Color(0xFF6C7175),
                        fontSize = scaledSp(13),
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}

// 拖动预览浮层。
@Composable
fun BoxScope.ShortVideoScrubPreviewOverlay(
    positionMs: Long,
    durationMs: Long,
) {
    // Negative durations are treated as 0, and for a zero duration nothing is drawn.
    val durationGuard = durationMs.coerceAtLeast(0L)
    if (durationGuard <= 0L) {
        return
    }
    // Progress is computed from positionMs as given; no clamping happens in this function.
    val progress = positionToPermille(positionMs, durationGuard)
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = scaledDp(10))
    ) {
        // The time label sits 30 above the bottom, above the slider, and shows position and total
        // duration formatted by formatDuration.
        VocText(
            text = "${formatDuration(positionMs)} / ${formatDuration(durationGuard)}",
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = scaledDp(30)),
            color = Color.White,
            fontSize = scaledSp(12),
        )
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(horizontal = scaledDp(13))
                .height(scaledDp(20)),
            contentAlignment = Alignment.Center,
        ) {
            // The slider is disabled and its callbacks do nothing, so it only shows where the
            // scrub position is.
            ShortVideoTimelineSlider(
                value = progress,
                enabled = false,
                onValueChange = {},
                onValueChangeFinished = {},
            )
        }
    }
}

// 纯净模式和更多功能弹层入口。
@Composable
fun ShortVideoPureModeLayer(
    uiState: VideoPlayerUiState,
    pureModeState: ShortVideoPureModeState,
    speedOptions: List<Float>,
    pureModeIcon: Any,
    speedIcon: Any,
    arrowIcon: Any,
    onSpeedChange: (Float) -> Unit,
    onSeekTo: (Long) -> Unit,
    pureModeText: String = "纯净模式",
    speedText: String = "倍速",
) {
    // In fullscreen the whole layer is skipped without changing any state, so it comes back as
    // before when fullscreen ends.
    if (uiState.isFullScreen) {
        return
    }
    // The three state values are read once per composition, and the branches below use these
    // snapshots.
    val isPureMode = pureModeState.isPureMode.value
    val isShowSheet = pureModeState.isShowSheet.value
    val pendingSeekPositionMs = pureModeState.pendingSeekPositionMs.value
    // With both flags off, nothing is drawn and no back handler is registered, so back presses go
    // to other handlers.
    if (isPureMode || isShowSheet) {
        Box(modifier = Modifier.fillMaxSize()) {
            // The handler exists only while this branch is composed. It receives the isShowSheet
            // snapshot, which decides whether back closes the sheet or pure mode.
            BackHandler(enabled = true) {
                dismissPureModeOverlay(isShowSheet, pureModeState)
            }
            // If both flags are true, the sheet wins and the control bar is not drawn until the
            // sheet closes.
            if (isShowSheet) {
                ShortVideoPureModeSheet(
                    currentSpeed = uiState.speed,
                    speedOptions = speedOptions,
                    pureModeIcon = pureModeIcon,
                    speedIcon = speedIcon,
                    arrowIcon = arrowIcon,
                    pureModeText = pureModeText,
                    speedText = speedText,
                    onDismiss = {
                        hideSpeedPanel(pureModeState)
                    },
                    onEnterPureMode = {
                        enterPureMode(pureModeState)
                    },
                    onSpeedChange = {
                        onSpeedChange(it)
                    },
                )
            } else if (isPureMode) {
                ShortVideoPureModeOverlay(
                    uiState = uiState,
                    speedOptions = speedOptions,
                    pendingSeekPositionMs = pendingSeekPositionMs,
                    onPendingSeekPositionMsChange = {
                        setPendingSeekPositionMs(pureModeState,it)
                    },
                    onSeekTo = {
                        onSeekTo(it)
                    },
                    onSpeedChange = {
                        onSpeedChange(it)
                    },
                    onExit = {
                        exitPureMode(pureModeState)
                    },
                )
            }
        }
    }
}

/**
 * Only closes the sheet. If isPureMode is still true, the control bar shows on the next
 * composition.
 */
fun hideSpeedPanel(pureModeState: ShortVideoPureModeState){
    pureModeState.isShowSheet.value = false
}

/**
 * Clears any leftover pending position first, so the new control bar starts from the player's
 * position. It then swaps the sheet for pure mode.
 */
fun enterPureMode(pureModeState: ShortVideoPureModeState){
    pureModeState.pendingSeekPositionMs.value = null
    pureModeState.isShowSheet.value = false
    pureModeState.isPureMode.value = true
}

/**
 * A null value means no drag is in progress, and the overlay then shows uiState.positionMs.
 */
fun setPendingSeekPositionMs(pureModeState: ShortVideoPureModeState,value: Long?){
    pureModeState.pendingSeekPositionMs.value = value
}

/**
 * Clearing the pending position means that re-entering pure mode does not show an old drag
 * position. The sheet flag is left untouched.
 */
fun exitPureMode(pureModeState: ShortVideoPureModeState){
    pureModeState.pendingSeekPositionMs.value = null
    pureModeState.isPureMode.value = false
}

/**
 * Back handling closes the sheet first; otherwise it does the same as exitPureMode. With both
 * flags true, the first back press closes the sheet and the second exits pure mode.
 */
fun dismissPureModeOverlay(isShowSheet:Boolean, pureModeState: ShortVideoPureModeState){
    if (isShowSheet){
        pureModeState.isShowSheet.value = false
    } else{
        pureModeState.pendingSeekPositionMs.value = null
        pureModeState.isPureMode.value = false
    }
}

/**
 * Converts the slider value into milliseconds of durationMs with permilleToPosition and stores it
 * as the pending position.
 */
fun emitSeekPosition(onPendingSeekPositionMsChange: (Long?) -> Unit, progress: Float, durationMs: Long) {
    onPendingSeekPositionMsChange(permilleToPosition(progress, durationMs))
}

/**
 * Seeks only when a pending position exists, then always clears it. With null, only the clear
 * happens, and display falls back to the player position.
 */
fun commitPendingSeek(
    pendingSeekPositionMs: Long?,
    onSeekTo: (Long) -> Unit,
    onPendingSeekPositionMsChange: (Long?) -> Unit,
) {
    pendingSeekPositionMs?.let { onSeekTo(it) }
    onPendingSeekPositionMsChange(null)
}

/**
 * The next speed is chosen by nextSpeedOption from the player's current speed and the given
 * options, then reported through onSpeedChange.
 */
fun cycleSpeed(onSpeedChange: (Float) -> Unit, state: VideoPlayerUiState, speedOptions: List<Float>) {
    onSpeedChange(nextSpeedOption(state.speed, speedOptions))
}
