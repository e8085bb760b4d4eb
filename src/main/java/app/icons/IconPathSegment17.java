/*
 * Draws lines to absolute points (x1, y1) and then (x2, y2), and closes the subpath back to its
 * start.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment17 {
    public static void appendSegment(
            PathBuilder p,
            float x1, float y1, float x2, float y2
    ) {
        p.lineTo(x1, y1);
        p.lineTo(x2, y2);
        p.close();
    }
}
