/*
 * Draws a coloured, rounded rectangle behind a composable to act as its shadow. With a blur
 * radius, the shape is painted on a transparent paint with a shadow layer, so only the blurred
 * shadow shows, shifted by the offsets. With no blur, the paint carries the solid colour and the
 * rectangle itself is shifted. Spread enlarges the rectangle past the content bounds on every
 * side.
 */
package cn.com.elrotor.composebase.composables

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A shadow of the given colour behind the content: offset by offsetX/offsetY, blurred by
 * blurRadius, grown by spread on each side, with rounded corners of borderRadius.
 */
fun Modifier.coloredShadow(
    color: Color,
    offsetX: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    blurRadius: Dp = 0.dp,
    borderRadius: Dp = 0.dp,
    spread: Dp = 0.dp,
): Modifier = drawBehind {
    drawIntoCanvas { canvas ->
        val paint = Paint()
        val frameworkPaint = paint.asFrameworkPaint()
        // A transparent fill means only the shadow layer is visible when there is blur, not the
        // rectangle itself.
        frameworkPaint.color = android.graphics.Color.TRANSPARENT
        if (blurRadius > 0.dp) {
            frameworkPaint.setShadowLayer(blurRadius.toPx(), offsetX.toPx(), offsetY.toPx(), color.toArgb())
        } else {
            // No shadow layer is set here, so the rectangle itself must carry the colour.
            frameworkPaint.color = color.toArgb()
        }
        val spreadPx = spread.toPx()
        // With blur, the shadow layer already applies the offset, so it is added only when there
        // is no blur. Example: spread 4px, no blur, offsetX 6px gives left = 2px.
        val left = -spreadPx + if (blurRadius > 0.dp) 0f else offsetX.toPx()
        val top = -spreadPx + if (blurRadius > 0.dp) 0f else offsetY.toPx()
        // Width and height each grow by twice the spread: a 100px wide box with 4px spread draws
        // 108px wide.
        canvas.drawRoundRect(
            left, top, left + size.width + 2 * spreadPx, top + size.height + 2 * spreadPx,
            borderRadius.toPx(), borderRadius.toPx(), paint
        )
    }
}
