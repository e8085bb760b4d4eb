/*
 * Draws vertically by line1, then to absolute x line2, then to absolute y line3, and closes the
 * subpath.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment51 {
    public static void appendSegment(
            PathBuilder p,
            float line1, float line2, float line3
    ) {
        p.verticalLineToRelative(line1);
        p.horizontalLineTo(line2);
        p.verticalLineTo(line3);
        p.close();
    }
}
