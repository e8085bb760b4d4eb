/*
 * From (moveX, moveY) it steps along x by horizontal, goes to absolute y vertical, then to
 * absolute x endHorizontal, and leaves the path open. For example, 0, 0, 4, 6, 1 visits (4,0),
 * (4,6), (1,6).
 */
package app.vector.glyph;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class CreateGlyphH {
    public static PathBuilder createGlyphH(float moveX, float moveY, float horizontal, float vertical, float endHorizontal) {
        PathBuilder path = new PathBuilder();
        path.moveTo(moveX, moveY);
        path.horizontalLineToRelative(horizontal);
        path.verticalLineTo(vertical);
        path.horizontalLineTo(endHorizontal);
        return path;
    }
}
