/*
 * Draws by offset (x1, y1), closes the subpath, then moves the pen to absolute (x2, y2).
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment78 {
    public static void appendSegment(
            PathBuilder p,
            float x1, float y1, float x2, float y2
    ) {
        p.lineToRelative(x1, y1);
        p.close();
        p.moveTo(x2, y2);
    }
}
