/*
 * Starts a new path at (moveX, moveY) and draws three straight segments: to absolute y
 * horizontal1, along x by vertical1, then to absolute y horizontal2.
 */
package app.vector.glyph;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class CreateGlyphC {
    public static PathBuilder createGlyphC(float moveX, float moveY, float horizontal1, float vertical1, float horizontal2) {
        PathBuilder path = new PathBuilder();
        path.moveTo(moveX, moveY);
        path.verticalLineTo(horizontal1);
        path.horizontalLineToRelative(vertical1);
        path.verticalLineTo(horizontal2);
        return path;
    }
}
