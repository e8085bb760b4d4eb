/*
 * Draws vertically by line1 and to absolute x line2, closes that subpath, then moves to (x, y) to
 * begin the next one.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment31 {
    public static void appendSegment(
            PathBuilder p,
            float line1, float line2, float x, float y
    ) {
        p.verticalLineToRelative(line1);
        p.horizontalLineTo(line2);
        p.close();
        p.moveTo(x, y);
    }
}
