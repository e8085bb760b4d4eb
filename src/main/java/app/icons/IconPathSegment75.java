/*
 * Draws to absolute (x, y), then to absolute x line1 and absolute y line2, and closes the subpath.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment75 {
    public static void appendSegment(
            PathBuilder p,
            float x, float y, float line1, float line2
    ) {
        p.lineTo(x, y);
        p.horizontalLineTo(line1);
        p.verticalLineTo(line2);
        p.close();
    }
}
