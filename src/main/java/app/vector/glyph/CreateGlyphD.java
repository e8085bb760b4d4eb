/*
 * Starts a new path at (moveX, moveY), draws to absolute x vertical, then a straight line to the
 * absolute point (arcX, arcY); the path is left open.
 */
package app.vector.glyph;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class CreateGlyphD {
    public static PathBuilder createGlyphD(float moveX, float moveY, float vertical, float arcX, float arcY) {
        PathBuilder path = new PathBuilder();
        path.moveTo(moveX, moveY);
        path.horizontalLineTo(vertical);
        path.lineTo(arcX, arcY);
        return path;
    }
}
