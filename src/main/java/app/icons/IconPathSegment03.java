/*
 * Draws a vertical step of line1, then a relative (x, y) line, then a second vertical step of
 * line2, and leaves the subpath open.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment03 {
    public static void appendSegment(
            PathBuilder p,
            float line1, float x, float y, float line2
    ) {
        p.verticalLineToRelative(line1);
        p.lineToRelative(x, y);
        p.verticalLineToRelative(line2);
    }
}
