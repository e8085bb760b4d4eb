/*
 * Closes the current subpath, starts a new one at absolute (x, y), then steps vertically by line1
 * and horizontally by line2.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment29 {
    public static void appendSegment(
            PathBuilder p,
            float x, float y, float line1, float line2
    ) {
        p.close();
        p.moveTo(x, y);
        p.verticalLineToRelative(line1);
        p.horizontalLineToRelative(line2);
    }
}
