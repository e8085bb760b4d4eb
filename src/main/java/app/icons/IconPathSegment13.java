/*
 * Starts a new subpath at (x, y) without closing the previous one, draws vertically by line1, then
 * draws to absolute x line2.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment13 {
    public static void appendSegment(
            PathBuilder p,
            float x, float y, float line1, float line2
    ) {
        p.moveTo(x, y);
        p.verticalLineToRelative(line1);
        p.horizontalLineTo(line2);
    }
}
