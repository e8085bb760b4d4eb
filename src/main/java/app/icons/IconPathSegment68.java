/*
 * Draws horizontally by line1 and vertically by line2, closes the subpath, then moves the pen to
 * (x, y) for the next one.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment68 {
    public static void appendSegment(
            PathBuilder p,
            float line1, float line2, float x, float y
    ) {
        p.horizontalLineToRelative(line1);
        p.verticalLineToRelative(line2);
        p.close();
        p.moveTo(x, y);
    }
}
