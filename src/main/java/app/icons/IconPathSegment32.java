/*
 * Draws vertically by line1 and horizontally by line2, then to absolute y line3, then horizontally
 * by line4 from there, and leaves the subpath open.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment32 {
    public static void appendSegment(
            PathBuilder p,
            float line1, float line2, float line3, float line4
    ) {
        p.verticalLineToRelative(line1);
        p.horizontalLineToRelative(line2);
        p.verticalLineTo(line3);
        p.horizontalLineToRelative(line4);
    }
}
