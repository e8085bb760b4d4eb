/*
 * Starts a new subpath at (x, y) without closing the old one, then draws to absolute x line1 and
 * to absolute y line2.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment55 {
    public static void appendSegment(
            PathBuilder p,
            float x, float y, float line1, float line2
    ) {
        p.moveTo(x, y);
        p.horizontalLineTo(line1);
        p.verticalLineTo(line2);
    }
}
