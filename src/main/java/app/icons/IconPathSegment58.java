/*
 * Starts a new subpath at (x, y) without closing the old one, draws to absolute x line1, then
 * vertically by line2.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment58 {
    public static void appendSegment(
            PathBuilder p,
            float x, float y, float line1, float line2
    ) {
        p.moveTo(x, y);
        p.horizontalLineTo(line1);
        p.verticalLineToRelative(line2);
    }
}
