/*
 * Draws to absolute y line1, then to the absolute point (x, y), then to absolute x line2, and
 * closes the subpath.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment10 {
    public static void appendSegment(
            PathBuilder p,
            float line1, float x, float y, float line2
    ) {
        p.verticalLineTo(line1);
        p.lineTo(x, y);
        p.horizontalLineTo(line2);
        p.close();
    }
}
