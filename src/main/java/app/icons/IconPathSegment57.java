/*
 * Draws three relative edges, horizontally by line1, by offset (x, y), then horizontally by line2,
 * and leaves the subpath open.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment57 {
    public static void appendSegment(
            PathBuilder p,
            float line1, float x, float y, float line2
    ) {
        p.horizontalLineToRelative(line1);
        p.lineToRelative(x, y);
        p.horizontalLineToRelative(line2);
    }
}
