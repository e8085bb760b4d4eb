/*
 * Draws four edges: to absolute y line1, horizontally by line2, vertically by line3, then to
 * absolute x line4, without closing.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment09 {
    public static void appendSegment(
            PathBuilder p,
            float line1, float line2, float line3, float line4
    ) {
        p.verticalLineTo(line1);
        p.horizontalLineToRelative(line2);
        p.verticalLineToRelative(line3);
        p.horizontalLineTo(line4);
    }
}
