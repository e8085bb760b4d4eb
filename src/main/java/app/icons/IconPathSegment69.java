/*
 * Draws to absolute x line1, vertically by line2, horizontally by line3, then to absolute y line4,
 * and closes the subpath.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment69 {
    public static void appendSegment(
            PathBuilder p,
            float line1, float line2, float line3, float line4
    ) {
        p.horizontalLineTo(line1);
        p.verticalLineToRelative(line2);
        p.horizontalLineToRelative(line3);
        p.verticalLineTo(line4);
        p.close();
    }
}
