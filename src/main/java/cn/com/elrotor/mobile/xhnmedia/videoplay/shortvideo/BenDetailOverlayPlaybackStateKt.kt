/*
 * Builds the overlay playback state for one video inside composition. A pure-mode flag and a
 * pending seek position are remembered per video, and a timeline snapshot is derived from the
 * player's ui state. Both are combined into a BenDetailOverlayPlaybackState. The callbacks write
 * into the remembered MutableStates, which changes the remember keys and yields fresh snapshots on
 * recomposition.
 */
@file:JvmName("BenDetailOverlayPlaybackStateKt")

package cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerState

import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

@Composable
fun rememberBenDetailOverlayPlaybackState(
    item: VideoViewModel,
    playerState: VideoPlayerState,
    timelineEnabled: Boolean = true,
): BenDetailOverlayPlaybackState {
    val uiState by playerState.uiState
    // Keyed on news_id and url, so a new video starts outside pure mode with no pending seek.
    val pureMode = remember(item.news_id, item.url) { mutableStateOf(false) }
    val pendingSeekPositionMs = remember(item.news_id, item.url) { mutableStateOf<Long?>(null) }
    val timelineState = remember(
        item.isLiveVideo(),
        timelineEnabled,
        uiState.durationMs,
        uiState.positionMs,
        pendingSeekPositionMs.value,
        playerState.controller,
    ) {
        val durationMs = uiState.durationMs.coerceAtLeast(0L)
        // No timeline for live video, when disabled, or while the duration is not positive; a
        // negative duration is coerced to 0 and yields null.
        if (!timelineEnabled || item.isLiveVideo() || durationMs <= 0L) {
            null
        } else {
            BenDetailOverlayTimelineState(
                durationMs = durationMs,
                positionMs = uiState.positionMs.coerceIn(0L, durationMs),
                pendingSeekPositionMs = pendingSeekPositionMs.value?.coerceIn(0L, durationMs),
                controller = playerState.controller,
                onPendingSeekPositionMsChange = { pendingSeekPositionMs.setClampedPendingSeek(durationMs, it) },
            )
        }
    }
    return remember(pureMode.value, timelineState) {
        BenDetailOverlayPlaybackState(
            pureMode = pureMode.value,
            timelineState = timelineState,
            onTogglePureMode = { pureMode.togglePureMode(timelineEnabled, pendingSeekPositionMs) },
            onExitPureMode = { pureMode.resetOverlayState(pendingSeekPositionMs) },
        )
    }
}

private fun MutableState<Long?>.setClampedPendingSeek(durationMs: Long, value: Long?) {
    this.value = value?.coerceIn(0L, durationMs)
}

private fun MutableState<Boolean>.togglePureMode(
    timelineEnabled: Boolean,
    pendingSeekPositionMs: MutableState<Long?>,
) {
    // With the timeline disabled, toggling never enters pure mode.
    if (!timelineEnabled) return
    // A pending seek is discarded, not committed, whenever pure mode flips.
    pendingSeekPositionMs.value = null
    value = !value
}

private fun MutableState<Boolean>.resetOverlayState(
    pendingSeekPositionMs: MutableState<Long?>,
) {
    pendingSeekPositionMs.value = null
    value = false
}
