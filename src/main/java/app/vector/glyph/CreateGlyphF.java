/*
 * Builds a closed outline. From (moveX, moveY) it steps along x by horizontal1 and along y by
 * vertical, goes to absolute x horizontal2, then close() returns to the start. With arguments 0,
 * 0, 10, 5, 0 it traces (0,0), (10,0), (10,5), (0,5).
 */
package app.vector.glyph;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class CreateGlyphF {
    public static PathBuilder createGlyphF(float moveX, float moveY, float horizontal1, float vertical, float horizontal2) {
        PathBuilder path = new PathBuilder();
        path.moveTo(moveX, moveY);
        path.horizontalLineToRelative(horizontal1);
        path.verticalLineToRelative(vertical);
        path.horizontalLineTo(horizontal2);
        path.close();
        return path;
    }
}
