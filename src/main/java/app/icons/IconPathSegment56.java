/*
 * Draws horizontally by line1 and vertically by line2, then to absolute x line3 and absolute y
 * line4, and closes the subpath.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment56 {
    public static void appendSegment(
            PathBuilder p,
            float line1, float line2, float line3, float line4
    ) {
        p.horizontalLineToRelative(line1);
        p.verticalLineToRelative(line2);
        p.horizontalLineTo(line3);
        p.verticalLineTo(line4);
        p.close();
    }
}
