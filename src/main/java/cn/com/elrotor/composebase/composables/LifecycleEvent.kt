/*
 * Exposes a Lifecycle's most recent event as Compose state, so readers recompose on each new
 * event.
 */
package cn.com.elrotor.composebase.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * lifecycle 最近一次的生命周期事件；尚未收到事件时为 ON_ANY
 */
@Composable
fun observeLifecycleEvent(lifecycle: Lifecycle): State<Lifecycle.Event> {
    // Keyed on lifecycle, so passing a different lifecycle starts again from ON_ANY.
    val event = remember(lifecycle) { mutableStateOf(Lifecycle.Event.ON_ANY) }
    DisposableEffect(lifecycle) {
        // On registration, the observer is sent the events up to the lifecycle's current state, so
        // the value catches up at once.
        val observer = LifecycleEventObserver { _, newEvent -> event.value = newEvent }
        lifecycle.addObserver(observer)
        // Removing the observer on dispose or when lifecycle changes stops writes to a state
        // nobody reads.
        onDispose { lifecycle.removeObserver(observer) }
    }
    return event
}
