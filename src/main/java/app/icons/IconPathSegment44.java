/*
 * Draws horizontally by line1, to absolute (x, y), then horizontally by line2 from there, and
 * leaves the subpath open.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment44 {
    public static void appendSegment(
            PathBuilder p,
            float line1, float x, float y, float line2
    ) {
        p.horizontalLineToRelative(line1);
        p.lineTo(x, y);
        p.horizontalLineToRelative(line2);
    }
}
