/*
 * Draws vertically by line1 and horizontally by line2, then a line to absolute (x, y), and leaves
 * the subpath open.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment24 {
    public static void appendSegment(
            PathBuilder p,
            float line1, float line2, float x, float y
    ) {
        p.verticalLineToRelative(line1);
        p.horizontalLineToRelative(line2);
        p.lineTo(x, y);
    }
}
