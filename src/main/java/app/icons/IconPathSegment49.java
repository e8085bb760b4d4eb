/*
 * Draws three relative edges, by offset (x, y), vertically by line1 and horizontally by line2, and
 * leaves the subpath open.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment49 {
    public static void appendSegment(
            PathBuilder p,
            float x, float y, float line1, float line2
    ) {
        p.lineToRelative(x, y);
        p.verticalLineToRelative(line1);
        p.horizontalLineToRelative(line2);
    }
}
