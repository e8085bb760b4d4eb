/*
 * Draws a line to absolute (x, y), then to absolute x line1, then a vertical step of line2, and
 * leaves the subpath open.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment06 {
    public static void appendSegment(
            PathBuilder p,
            float x, float y, float line1, float line2
    ) {
        p.lineTo(x, y);
        p.horizontalLineTo(line1);
        p.verticalLineToRelative(line2);
    }
}
