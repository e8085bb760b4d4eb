/*
 * Draws to absolute (x, y), then horizontally by line1 and vertically by line2, and leaves the
 * subpath open.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment64 {
    public static void appendSegment(
            PathBuilder p,
            float x, float y, float line1, float line2
    ) {
        p.lineTo(x, y);
        p.horizontalLineToRelative(line1);
        p.verticalLineToRelative(line2);
    }
}
