/*
 * Closes the current subpath, begins a new one at absolute (x, y), steps horizontally by line1,
 * then draws to absolute y line2.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment22 {
    public static void appendSegment(
            PathBuilder p,
            float x, float y, float line1, float line2
    ) {
        p.close();
        p.moveTo(x, y);
        p.horizontalLineToRelative(line1);
        p.verticalLineTo(line2);
    }
}
