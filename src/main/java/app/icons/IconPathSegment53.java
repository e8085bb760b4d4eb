/*
 * Draws vertically by line1 and horizontally by line2, then to absolute y line3, and closes the
 * subpath.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment53 {
    public static void appendSegment(
            PathBuilder p,
            float line1, float line2, float line3
    ) {
        p.verticalLineToRelative(line1);
        p.horizontalLineToRelative(line2);
        p.verticalLineTo(line3);
        p.close();
    }
}
