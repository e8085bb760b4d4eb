/*
 * Draws to absolute x line1, vertically by line2, then horizontally by line3 from there, and
 * leaves the subpath open.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment11 {
    public static void appendSegment(
            PathBuilder p,
            float line1, float line2, float line3
    ) {
        p.horizontalLineTo(line1);
        p.verticalLineToRelative(line2);
        p.horizontalLineToRelative(line3);
    }
}
