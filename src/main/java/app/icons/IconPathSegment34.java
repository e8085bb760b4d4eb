/*
 * Draws to absolute (x1, y1), closes the subpath, then moves the pen to (x2, y2) to start another.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment34 {
    public static void appendSegment(
            PathBuilder p,
            float x1, float y1, float x2, float y2
    ) {
        p.lineTo(x1, y1);
        p.close();
        p.moveTo(x2, y2);
    }
}
