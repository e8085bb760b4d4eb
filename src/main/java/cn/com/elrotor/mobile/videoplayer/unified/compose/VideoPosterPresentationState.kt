/*
 * Works out what a video poster overlay shows (the poster itself, a loading indicator and a play
 * button) from the player's playback state. Each helper keeps Compose state that is remembered
 * under `key`, so a new key starts every flag over, and writes it from a LaunchedEffect, so a
 * change shows up on a later recomposition. rememberVideoPosterPresentationState ties them
 * together: a started-playback latch feeds the poster's delayed dismissal, and the poster's
 * visibility in turn gates the loading indicator and the play button.
 */
package cn.com.elrotor.mobile.videoplayer.unified.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import cn.com.elrotor.mobile.videoplayer.core.PlaybackState
import kotlinx.coroutines.delay

fun isPlaybackStarted(
    state: PlaybackState,
    hasStarted: Boolean,
): Boolean {
    // The latch alone is not enough; the current state must also be PLAYING, PAUSED or COMPLETED.
    // For example, BUFFERING after playback has started gives false here, but a poster that is
    // already dismissed stays hidden anyway.
    return hasStarted && (
        state == PlaybackState.PLAYING ||
            state == PlaybackState.PAUSED ||
            state == PlaybackState.COMPLETED
        )
}

@Composable
fun rememberVideoPosterHasStartedPlayback(
    key: Any?,
    playbackState: PlaybackState,
): Boolean {
    // Only a key change resets this latch; nothing else ever sets it back to false.
    val hasStarted = remember(key) { mutableStateOf(false) }
    LaunchedEffect(key, playbackState) {
        // Once the latch is set it stays set. Only PLAYING sets it, so a player that reaches
        // PAUSED without ever playing does not count as started.
        if (readHasStartedPlayback(hasStarted)) return@LaunchedEffect

        if (playbackState == PlaybackState.PLAYING) {
            storeHasStartedPlayback(hasStarted, true)
        }
    }
    return readHasStartedPlayback(hasStarted)
}

private fun readHasStartedPlayback(state: MutableState<Boolean>): Boolean = state.value

private fun storeHasStartedPlayback(
    state: MutableState<Boolean>,
    value: Boolean,
) {
    state.value = value
}

@Composable
fun rememberVideoPosterLoadingVisible(
    key: Any?,
    visible: Boolean,
    delayMs: Long = 0L,
): Boolean {
    // The indicator starts visible only when there is no delay; with a delay it starts hidden and
    // waits for the effect.
    val state = remember(key) { mutableStateOf(visible && delayMs <= 0L) }
    // When `visible` changes, the running effect is cancelled. With delayMs 300, buffering that
    // ends after 200 ms cancels the pending delay, so the indicator never appears.
    LaunchedEffect(key, visible, delayMs) {
        if (!visible) {
            storeLoadingVisible(state, false)
            return@LaunchedEffect
        }
        if (delayMs > 0L) {
            delay(delayMs)
        }
        storeLoadingVisible(state, true)
    }
    return readLoadingVisible(state)
}

private fun readLoadingVisible(state: MutableState<Boolean>): Boolean = state.value

private fun storeLoadingVisible(
    state: MutableState<Boolean>,
    value: Boolean,
) {
    state.value = value
}

@Composable
fun rememberVideoPosterPresentationState(
    key: Any?,
    visible: Boolean,
    playbackState: PlaybackState,
    config: VideoPlayerPosterConfig = VideoPlayerPosterConfig(),
    bypass: Boolean = false,
): VideoPosterPresentationState {
    val hasStarted = isPlaybackStarted(
        state = playbackState,
        hasStarted = rememberVideoPosterHasStartedPlayback(key, playbackState),
    )
    // With bypass the poster is forced on. The visibility helper is not composed at all, so its
    // remembered flags are dropped.
    val posterVisible = if (bypass) {
        true
    } else {
        rememberVideoPosterVisible(
            key = key,
            visible = visible,
            hasStarted = hasStarted,
            delayMs = config.hideDelayMs.coerceAtLeast(0L),
        )
    }
    // Because && stops early, the loading helper is only composed while the earlier terms are
    // true. Its remembered state is discarded whenever any of them becomes false.
    val loadingVisible = !bypass &&
        visible &&
        posterVisible &&
        rememberVideoPosterLoadingVisible(
            key = key,
            visible = playbackState == PlaybackState.PREPARING || playbackState == PlaybackState.BUFFERING,
            delayMs = config.loadingShowDelayMs.coerceAtLeast(0L),
        )
    val playButtonVisible = if (bypass) {
        false
    } else {
        // For example, PAUSED or COMPLETED shows the button, but only while the poster is still
        // up.
        visible &&
            posterVisible &&
            config.showPlayButton &&
            shouldShowPlayButton(playbackState)
    }

    return VideoPosterPresentationState(posterVisible, loadingVisible, playButtonVisible)
}

@Composable
fun rememberVideoPosterVisible(
    key: Any?,
    visible: Boolean,
    hasStarted: Boolean,
    delayMs: Long = 50L,
): Boolean {
    val posterVisible = remember(key) { mutableStateOf(true) }
    // `dismissed` makes hiding sticky until the surface goes invisible or the key changes.
    val dismissed = remember(key) { mutableStateOf(false) }
    LaunchedEffect(key, visible, hasStarted, delayMs) {
        if (!visible) {
            storeVisible(posterVisible, true)
            storeDismissed(dismissed, false)
            return@LaunchedEffect
        }

        // Once dismissed, the poster stays hidden until the surface becomes invisible again.
        if (readDismissed(dismissed)) {
            storeVisible(posterVisible, false)
            return@LaunchedEffect
        }

        // Before playback has started, the poster is kept up.
        if (!hasStarted) {
            storeVisible(posterVisible, true)
            return@LaunchedEffect
        }

        // If `hasStarted` drops during this delay, the effect restarts and the poster is not
        // hidden.
        if (delayMs > 0L) {
            delay(delayMs)
        }
        storeVisible(posterVisible, false)
        storeDismissed(dismissed, true)
    }
    return readVisible(posterVisible)
}

private fun readVisible(state: MutableState<Boolean>): Boolean = state.value

private fun storeVisible(
    state: MutableState<Boolean>,
    value: Boolean,
) {
    state.value = value
}

private fun readDismissed(state: MutableState<Boolean>): Boolean = state.value

private fun storeDismissed(
    state: MutableState<Boolean>,
    value: Boolean,
) {
    state.value = value
}

/**
 * Hidden while playing, preparing or buffering; every other state shows it.
 */
fun shouldShowPlayButton(state: PlaybackState): Boolean {
    return state != PlaybackState.PLAYING &&
        state != PlaybackState.PREPARING &&
        state != PlaybackState.BUFFERING
}
