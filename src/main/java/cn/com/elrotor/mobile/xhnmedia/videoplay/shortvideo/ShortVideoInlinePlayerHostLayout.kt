/*
 * Pairs the host's pixel offset and pixel size.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

internal data class ShortVideoInlinePlayerHostLayout(
    val offset: IntOffset,
    val size: IntSize
)
