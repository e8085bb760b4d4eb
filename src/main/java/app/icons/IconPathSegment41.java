/*
 * Draws vertically by line1, to absolute x line2, to absolute y line3, then horizontally by line4,
 * and leaves the subpath open.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment41 {
    public static void appendSegment(
            PathBuilder p,
            float line1, float line2, float line3, float line4
    ) {
        p.verticalLineToRelative(line1);
        p.horizontalLineTo(line2);
        p.verticalLineTo(line3);
        p.horizontalLineToRelative(line4);
    }
}
