/*
 * Combines the lifecycle owner's started state with the caller's enabled and overlay flags into a
 * playback context, which is rebuilt whenever any of them changes.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

@Composable
internal fun rememberShortVideoSharedInlinePlaybackContext(
    enabled: Boolean,
    hasBlockingOverlay: Boolean = false,
): ShortVideoSharedInlinePlaybackContext {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Seeded from the current state, so an already started screen counts as active before any
    // event arrives. Keying on the owner gives a new owner a fresh value.
    val isHostStateActive = remember(lifecycleOwner) {
        mutableStateOf(lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
    }

    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START,
                Lifecycle.Event.ON_RESUME,
                -> isHostStateActive.value = true

                // ON_PAUSE falls through to the else branch, so a paused but still started host
                // stays active.
                Lifecycle.Event.ON_STOP,
                Lifecycle.Event.ON_DESTROY,
                -> isHostStateActive.value = false

                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // A blocking overlay clears both active flags but keeps the shared host visible. For example,
    // enabled, started and overlaid gives false, false, true.
    return remember(enabled, hasBlockingOverlay, isHostStateActive.value) {
        val hostStateActive = enabled && isHostStateActive.value
        ShortVideoSharedInlinePlaybackContext(
            isPlaybackContextActive = hostStateActive && !hasBlockingOverlay,
            isHostStateActive = hostStateActive && !hasBlockingOverlay,
            isSharedPlayerHostVisible = hostStateActive,
        )
    }
}
