/*
 * Listens to a unified player state and forwards each state change to one
 * WitnessPlaybackPointsTracker. Every callback turns the old and new states into a signal and
 * turns the snapshot's request into a target. The observer is added when the effect starts and is
 * added again whenever a different playerState arrives. The tracker lives for the whole
 * composition and is reset each time the effect is disposed.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.detail

import androidx.annotation.OptIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.media3.common.util.UnstableApi
import cn.com.elrotor.mobile.videoplayer.core.PlaybackObserver
import cn.com.elrotor.mobile.videoplayer.core.PlaybackRequest
import cn.com.elrotor.mobile.videoplayer.core.PlaybackSnapshot
import cn.com.elrotor.mobile.videoplayer.core.PlaybackState
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerState
import cn.com.elrotor.mobile.xhnmedia.witness.WitnessPlaybackPointsTracker
import cn.com.elrotor.mobile.xhnmedia.witness.WitnessPlaybackSignal
import cn.com.elrotor.mobile.xhnmedia.witness.WitnessPlaybackTarget
import cn.com.elrotor.mobile.xhnmedia.witness.WitnessPlaybackTargetHistoryMetadata

/**
 * 将统一视频播放状态转换为播放积分埋点。
 */
@OptIn(markerClass = [UnstableApi::class])
@Composable
internal fun WitnessPlaybackPointsTrackerEffect(
    playerState: VideoPlayerState
) {
    val tracker = remember {
        WitnessPlaybackPointsTracker()
    }
    DisposableEffect(playerState) {
        val observer = object : PlaybackObserver {
            override fun onStateChanged(
                oldState: PlaybackState,
                newState: PlaybackState,
                snapshot: PlaybackSnapshot
            ) {
                tracker.onSignal(
                    signal = oldState.signalFor(newState),
                    target = snapshot.request.targetFor()
                )
            }
        }
        playerState.addObserver(observer)
        // The observer is removed before the reset, so this effect sends the tracker nothing after
        // clearing it.
        onDispose {
            playerState.removeObserver(observer)
            tracker.reset()
        }
    }
}

/**
 * PAUSED to PLAYING gives START_PLAYING, PLAYING to PLAYING gives NO_OP, and BUFFERING gives
 * NO_OP, so a stall does not count as a stop. The when lists every state without an else, so any
 * new PlaybackState entry must be mapped here.
 */
private fun PlaybackState.signalFor(newState: PlaybackState): WitnessPlaybackSignal {
    return when (newState) {
        PlaybackState.PLAYING -> if (this == PlaybackState.PLAYING) WitnessPlaybackSignal.NO_OP else WitnessPlaybackSignal.START_PLAYING
        PlaybackState.IDLE,
        PlaybackState.PAUSED,
        PlaybackState.COMPLETED,
        PlaybackState.ERROR,
        PlaybackState.RELEASED -> WitnessPlaybackSignal.STOP

        PlaybackState.PREPARING,
        PlaybackState.PREPARED,
        PlaybackState.BUFFERING -> WitnessPlaybackSignal.NO_OP
    }
}

/**
 * A null request gives a null target, and newsId and classId are read from two fixed extras keys.
 */
private fun PlaybackRequest?.targetFor(): WitnessPlaybackTarget? {
    return this?.let { request ->
        WitnessPlaybackTarget(
            url = request.url,
            cacheKey = request.cacheKey,
            historyMetadata = WitnessPlaybackTargetHistoryMetadata(
                newsId = request.extras["media_compose_history_news_id"],
                classId = request.extras["media_compose_history_class_id"]
            )
        )
    }
}
