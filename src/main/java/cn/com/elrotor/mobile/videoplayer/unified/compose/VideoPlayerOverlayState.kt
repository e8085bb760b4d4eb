package cn.com.elrotor.mobile.videoplayer.unified.compose

import androidx.compose.runtime.Stable

/**
 * Holds no visibility state itself; every read and command goes to the supplied lambdas.
 */
@Stable
class VideoPlayerOverlayState internal constructor(
    private val fullScreenControlsVisibleProvider: () -> Boolean,
    private val showFullScreenControlsAction: () -> Unit,
    private val hideFullScreenControlsAction: () -> Unit,
    private val toggleFullScreenControlsAction: () -> Unit,
) {
    /**
     * Asks the provider on each call instead of caching a value.
     */
    fun isFullScreenControlsVisible(): Boolean {
        return fullScreenControlsVisibleProvider()
    }

    fun showFullScreenControls() {
        showFullScreenControlsAction()
    }

    fun hideFullScreenControls() {
        hideFullScreenControlsAction()
    }

    fun toggleFullScreenControls() {
        toggleFullScreenControlsAction()
    }
}
