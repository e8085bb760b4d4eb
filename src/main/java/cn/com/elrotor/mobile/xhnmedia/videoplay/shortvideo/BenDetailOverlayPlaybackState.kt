/*
 * Immutable snapshot of pure mode and timeline; toggling or exiting pure mode only invokes the
 * supplied callbacks, which own the state.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo

import androidx.compose.runtime.Stable

@Stable
class BenDetailOverlayPlaybackState(
    val pureMode: Boolean,
    val timelineState: BenDetailOverlayTimelineState?,
    private val onTogglePureMode: () -> Unit,
    private val onExitPureMode: () -> Unit,
) {
    fun togglePureMode() {
        onTogglePureMode()
    }

    fun exitPureMode() {
        onExitPureMode()
    }
}
