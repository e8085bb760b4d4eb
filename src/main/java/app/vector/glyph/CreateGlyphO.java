/*
 * From (moveX, moveY) it draws three relative segments: along y by segment1, along x by segment2
 * and along y by segment3. Starting at (1,1) with 3, 4, -3 ends at (5,1).
 */
package app.vector.glyph;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class CreateGlyphO {
    public static PathBuilder createGlyphO(float moveX, float moveY, float segment1, float segment2, float segment3) {
        PathBuilder path = new PathBuilder();
        path.moveTo(moveX, moveY);
        path.verticalLineToRelative(segment1);
        path.horizontalLineToRelative(segment2);
        path.verticalLineToRelative(segment3);
        return path;
    }
}
