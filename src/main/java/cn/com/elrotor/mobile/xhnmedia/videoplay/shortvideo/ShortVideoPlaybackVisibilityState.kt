/*
 * Tracks two Compose flags, host active and video shown, and counts playback as actively visible
 * only when both are true. Turning the host off or calling hideAndPause runs the pause callback,
 * while hide and reset only clear flags and never pause.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf

@Stable
internal class ShortVideoPlaybackVisibilityState(
    initialHostActive: Boolean = false,
    initialVisible: Boolean = false,
    private val onPausePlayback: () -> Unit,
) {
    private val _isHostActive = mutableStateOf(initialHostActive)
    private val _isVisible = mutableStateOf(initialVisible)
    // MutableState accessors for Compose reactivity
    val hostActiveState: MutableState<Boolean> get() = _isHostActive
    val visibleState: MutableState<Boolean> get() = _isVisible

    val isActivelyVisible: Boolean
        get() = _isHostActive.value && _isVisible.value

    /**
     * Turning the host off pauses every time, even if it was already off. Turning it on only sets
     * the flag.
     */
    fun setHostActive(active: Boolean) {
        _isHostActive.value = active
        if (!active) {
            onPausePlayback()
        }
    }

    fun show() {
        _isVisible.value = true
    }

    fun hide() {
        _isVisible.value = false
    }

    fun reset() {
        _isHostActive.value = false
        _isVisible.value = false
    }

    fun hideAndPause() {
        _isVisible.value = false
        onPausePlayback()
    }
}
