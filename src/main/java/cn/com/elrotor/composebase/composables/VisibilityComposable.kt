package cn.com.elrotor.composebase.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * Calls onInvisible when the content keyed by key stops being visible: it leaves the composition
 * (e.g. scrolled out of a list) or its page goes to the background (ON_PAUSE).
 */
@Composable
fun VisibilityComposable(key: String, onInvisible: () -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val currentOnInvisible = rememberUpdatedState(onInvisible)
    DisposableEffect(key, lifecycleOwner) {
        val onEvent = { currentOnInvisible.value() }
        val observer = LifecycleEventObserver { _, event ->
            onLifecycleEvent("VisibilityComposable", key, onEvent, event)
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            onEvent()
        }
    }
}

/** Same as [VisibilityComposable]. */
@Composable
fun VisibilityEffect(key: String, onInvisible: () -> Unit) = VisibilityComposable(key, onInvisible)

/**
 * The lifecycle part of [VisibilityComposable]: a pause makes the content invisible.
 */
fun onLifecycleEvent(tag: String, label: String, onEvent: () -> Unit, event: Lifecycle.Event) {
    if (event == Lifecycle.Event.ON_PAUSE) {
        onEvent()
    }
}
