/*
 * Draws vertically by line1 and horizontally by line2, closes the subpath, then moves the pen to
 * (x, y) for the next one.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment62 {
    public static void appendSegment(
            PathBuilder p,
            float line1, float line2, float x, float y
    ) {
        p.verticalLineToRelative(line1);
        p.horizontalLineToRelative(line2);
        p.close();
        p.moveTo(x, y);
    }
}
