/*
 * Draws a line to absolute (x1, y1), then by offset (x2, y2) from that point, and closes the
 * subpath.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment12 {
    public static void appendSegment(
            PathBuilder p,
            float x1, float y1, float x2, float y2
    ) {
        p.lineTo(x1, y1);
        p.lineToRelative(x2, y2);
        p.close();
    }
}
