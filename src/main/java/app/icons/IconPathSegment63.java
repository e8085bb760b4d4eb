/*
 * Draws to absolute y line1, closes, starts a new subpath at (x, y), then draws to absolute x
 * line2.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment63 {
    public static void appendSegment(
            PathBuilder p,
            float line1, float x, float y, float line2
    ) {
        p.verticalLineTo(line1);
        p.close();
        p.moveTo(x, y);
        p.horizontalLineTo(line2);
    }
}
