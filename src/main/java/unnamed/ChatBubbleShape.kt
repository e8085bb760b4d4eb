/*
 * Outlines a speech bubble as a single Path. A rounded rectangle fills everything except a strip
 * of arrowHeight at the bottom. A triangle hangs from the body's bottom edge, centered
 * horizontally and twice as wide as arrowHeight. The result is handed to Compose as a generic
 * outline.
 */
package unnamed

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import cn.com.elrotor.composebase.dimen.dimenDp

/**
 * Defaults of 13 and 6 are dimenDp values, so they are converted to pixels only when the outline
 * is built for a density.
 */
class ChatBubbleShape(
    val cornerRadius: Dp = 13.dimenDp(),
    val arrowHeight: Dp = 6.dimenDp(),
) : Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // Both Dp values are turned into pixels with the current density so they can be mixed with
        // size, which is already in pixels.
        val cornerRadiusPx = with(density) { cornerRadius.toPx() }
        val arrowHeightPx = with(density) { arrowHeight.toPx() }
        val path = Path().apply {
            // 圆角矩形
            addRoundRect(
                RoundRect(
                    rect = Rect(
                        left = 0f,
                        top = 0f,
                        right = size.width,
                        bottom = size.height - arrowHeightPx,
                    ),
                    radiusX = cornerRadiusPx,
                    radiusY = cornerRadiusPx
                )
            )
            // 向下箭头
            val arrowWidth = arrowHeightPx * 2
            // For a 100×40 px size with arrowHeightPx 6, this rect spans x 44..56 and y 34..40,
            // directly under the body, which ends at y 34.
            with(
                Rect(
                    left = (size.width - arrowWidth) / 2,
                    top = size.height - arrowHeightPx,
                    right = (size.width + arrowWidth) / 2,
                    bottom = size.height,
                )
            ) {
                // The tip is the rect's center, not its bottom. In the example it lands at (50,
                // 37), half an arrow height below the body, and the sides run back to (44, 34) and
                // (56, 34).
                moveTo(this.center.x, this.center.y)
                lineTo(topLeft.x, topLeft.y)
                lineTo(topRight.x, topRight.y)
                close()
            }
        }
        // Outline.Generic is used because the path combines a rounded rect and a triangle, which
        // no rectangle or rounded outline can express.
        return Outline.Generic(path)
    }
}
