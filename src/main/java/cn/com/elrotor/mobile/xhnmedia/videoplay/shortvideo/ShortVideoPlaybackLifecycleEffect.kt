/*
 * Pauses short-video playback when its context goes inactive or the host lifecycle pauses or
 * stops. Playback is resumed later only if it was playing or buffering at that moment. Each
 * composable keeps a pendingResume flag to record this, and the flag is cleared once a resume
 * fires, on ON_DESTROY, or on disposal. The lifecycle effect registers one observer per lifecycle
 * owner and reads the latest parameters and callbacks through rememberUpdatedState, so
 * recompositions never re-register it.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import cn.com.elrotor.mobile.videoplayer.core.PlaybackState

@Composable
internal fun ShortVideoPlaybackContextActivationEffect(
    playbackId: String?,
    isActive: Boolean,
    playbackState: PlaybackState,
    onPausePlayback: () -> Unit,
    onResumePlayback: () -> Unit
) {
    // Remembers whether playback was running when the context became inactive
    val pendingResume = remember { mutableStateOf(false) }
    // Reruns whenever isActive or playbackId changes; playbackState is read at launch and is not a
    // key, so a state change alone doesn't restart the effect.
    LaunchedEffect(isActive, playbackId) {
        if (playbackId == null) {
            pendingResume.value = false
            return@LaunchedEffect
        }
        if (!isActive) {
            pendingResume.value = playbackState == PlaybackState.PLAYING ||
                playbackState == PlaybackState.BUFFERING
            onPausePlayback()
            return@LaunchedEffect
        }
        if (pendingResume.value) {
            pendingResume.value = false
            onResumePlayback()
        }
    }
}

@Composable
internal fun ShortVideoPlaybackLifecycleEffect(
    lifecycleOwner: LifecycleOwner,
    isEnabled: Boolean,
    playbackState: PlaybackState,
    isActive: Boolean = true,
    onPausePlayback: () -> Unit,
    onResumePlayback: () -> Unit,
    onDispose: (() -> Unit)? = null
) {
    // Keyed on the owner, so a new lifecycle owner starts with no pending resume.
    val pendingResume = remember(lifecycleOwner) { mutableStateOf(false) }
    val currentIsActive by rememberUpdatedState(isActive)
    val currentIsEnabled by rememberUpdatedState(isEnabled)
    val currentPlaybackState by rememberUpdatedState(playbackState)
    val currentOnPausePlayback by rememberUpdatedState(onPausePlayback)
    val currentOnResumePlayback by rememberUpdatedState(onResumePlayback)
    val currentOnDispose by rememberUpdatedState(onDispose)

    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP -> {
                    if (currentIsActive && currentIsEnabled) {
                        // The flag is only set here and never cleared here, so an ON_STOP that
                        // follows ON_PAUSE keeps the recorded resume even if playback already
                        // reads as paused by then.
                        if (currentPlaybackState == PlaybackState.PLAYING || currentPlaybackState == PlaybackState.BUFFERING) {
                            pendingResume.value = true
                        }
                        currentOnPausePlayback()
                    }
                }

                Lifecycle.Event.ON_START, Lifecycle.Event.ON_RESUME -> {
                    // Resumes on ON_START or ON_RESUME, and only once per recorded pause.
                    if (currentIsActive && currentIsEnabled && pendingResume.value) {
                        pendingResume.value = false
                        currentOnResumePlayback()
                    }
                }

                Lifecycle.Event.ON_DESTROY -> {
                    pendingResume.value = false
                }

                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        object : DisposableEffectResult {
            // Disposal unregisters the observer and pauses playback unconditionally, whatever
            // isActive or isEnabled say, and then calls the optional onDispose.
            override fun dispose() {
                lifecycleOwner.lifecycle.removeObserver(observer)
                pendingResume.value = false
                currentOnPausePlayback()
                currentOnDispose?.invoke()
            }
        }
    }
}
