/*
 * Integer offset and size for placing a playback surface host.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.detail

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

internal data class WitnessPlaybackSurfaceHostLayout(
    val offset: IntOffset,
    val size: IntSize
)
