/*
 * Draws a bottom navigation bar background. It is a rectangle of params.height against the bottom
 * edge of the layout, with rounded top corners and a half-ellipse bump centred above it. The whole
 * shape is one path, filled with a single colour behind the content.
 */
package cn.com.elrotor.composebase.dimen

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.Dp

/**
 * 底部导航栏背景形状：高 height 的矩形，顶部中间凸起宽 bumpWidth、高 bumpHeight 的弧形
 */
data class CombinedShapeParams(val height: Dp, val bumpWidth: Dp, val bumpHeight: Dp)

/**
 * 按 [params] 画底部导航栏背景，矩形顶部两角圆角为 cornerRadius；凸起画在本布局上方
 */
fun Modifier.bottomNavigationBarBackground(
    cornerRadius: Dp,
    params: CombinedShapeParams,
    color: Color
): Modifier = drawBehind {
    val radius = cornerRadius.toPx()
    val bumpWidth = params.bumpWidth.toPx()
    val bumpHeight = params.bumpHeight.toPx()
    /**
     * The bar sits against the bottom edge: with a 70px layout and a 56px bar, top is 14px.
     */
    val top = size.height - params.height.toPx()
    val path = Path().apply {
        addRoundRect(
            RoundRect(
                0f, top, size.width, size.height,
                topLeftCornerRadius = CornerRadius(radius),
                topRightCornerRadius = CornerRadius(radius)
            )
        )
        // The top half of an ellipse bumpWidth wide and twice bumpHeight tall, centred on the
        // bar's top edge, so it rises bumpHeight above the bar. forceMoveTo starts it as a
        // separate contour.
        arcTo(
            rect = androidx.compose.ui.geometry.Rect(
                Offset((size.width - bumpWidth) / 2, top - bumpHeight),
                Size(bumpWidth, bumpHeight * 2)
            ),
            startAngleDegrees = 180f,
            sweepAngleDegrees = 180f,
            forceMoveTo = true
        )
        // Joins the arc's two ends along the bar's top edge, so the half-ellipse is filled.
        close()
    }
    drawPath(path, color)
}
