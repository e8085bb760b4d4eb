/*
 * From (moveX, moveY) it draws to absolute x horizontal and then to absolute y vertical, giving
 * two open segments. For example, 2, 2, 8, 9 ends at (8,9).
 */
package app.vector.glyph;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class CreateGlyphL {
    public static PathBuilder createGlyphL(float moveX, float moveY, float horizontal, float vertical) {
        PathBuilder path = new PathBuilder();
        path.moveTo(moveX, moveY);
        path.horizontalLineTo(horizontal);
        path.verticalLineTo(vertical);
        return path;
    }
}
