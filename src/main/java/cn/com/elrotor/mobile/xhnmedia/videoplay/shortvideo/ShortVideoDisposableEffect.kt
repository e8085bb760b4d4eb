package cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect

/**
 * A [DisposableEffect] that will invoke the [onDisposeEffect] lambda with `null` in case
 * the effect leaves the composition, or its key changes.
 */
@Composable
inline fun <T> ShortVideoDisposableEffect(
    key1: Any?,
    crossinline onDisposeEffect: (T?) -> Unit
) {
    // Nothing runs on entry. T is never produced here, so callers only ever receive null.
    DisposableEffect(key1) {
        onDispose {
            onDisposeEffect.invoke(null)
        }
    }
}
