/*
 * Draws horizontally by line, then by offset (x, y) from that point, and closes the subpath.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment50 {
    public static void appendSegment(
            PathBuilder p,
            float line, float x, float y
    ) {
        p.horizontalLineToRelative(line);
        p.lineToRelative(x, y);
        p.close();
    }
}
