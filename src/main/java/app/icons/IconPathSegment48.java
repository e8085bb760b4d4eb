/*
 * Draws horizontally by line1, then to absolute y line2, and closes the subpath.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment48 {
    public static void appendSegment(
            PathBuilder p,
            float line1, float line2
    ) {
        p.horizontalLineToRelative(line1);
        p.verticalLineTo(line2);
        p.close();
    }
}
