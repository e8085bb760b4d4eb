/*
 * Draws to absolute y line1, steps horizontally by line2, then draws to absolute y line3, leaving
 * the subpath open for later edges.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment07 {
    public static void appendSegment(
            PathBuilder p,
            float line1, float line2, float line3
    ) {
        p.verticalLineTo(line1);
        p.horizontalLineToRelative(line2);
        p.verticalLineTo(line3);
    }
}
