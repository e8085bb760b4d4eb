/*
 * Overlays player content on a measured region: a tracked node reports its window position and
 * size through reportShortVideoInlinePlayerHostLayout, and ShortVideoInlinePlayerHostLayer draws a
 * clipped Box at that offset and size.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset

@Composable
internal fun ShortVideoInlinePlayerHostLayer(
    layout: ShortVideoInlinePlayerHostLayout?,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    // A null layout, as after clearLayout, composes nothing, so content leaves the tree.
    if (layout == null) return
    val density = LocalDensity.current
    // The offset is applied in pixels during placement, while the pixel size is converted to Dp so
    // the Box matches it; clipping keeps content inside.
    Box(
        modifier = modifier
            .offset { layout.offset }
            .size(
                width = with(density) { layout.size.width.toDp() },
                height = with(density) { layout.size.height.toDp() }
            )
            .clipToBounds(),
        content = content
    )
}

internal fun Modifier.reportShortVideoInlinePlayerHostLayout(
    offset: IntOffset = IntOffset.Zero,
    onLayoutChanged: (ShortVideoInlinePlayerHostLayout) -> Unit
): Modifier {
    // Runs after layout passes; the window position is truncated and shifted by offset, e.g.
    // (120.7, 300.2) minus (20, 100) gives (100, 200).
    return this.onGloballyPositioned { coordinates: LayoutCoordinates ->
        onLayoutChanged(
            ShortVideoInlinePlayerHostLayout(
                offset = IntOffset(
                    x = coordinates.positionInWindow().x.toInt() - offset.x,
                    y = coordinates.positionInWindow().y.toInt() - offset.y
                ),
                size = coordinates.size
            )
        )
    }
}
