/*
 * Draws a vertical line to absolute y line1, a horizontal step of line2, then a vertical line to
 * absolute y line3, and closes.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment04 {
    public static void appendSegment(
            PathBuilder p,
            float line1, float line2, float line3
    ) {
        p.verticalLineTo(line1);
        p.horizontalLineToRelative(line2);
        p.verticalLineTo(line3);
        p.close();
    }
}
