/*
 * Draws a vertical step of line, closes the subpath, and moves the pen to (x, y) for the next one.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment33 {
    public static void appendSegment(
            PathBuilder p,
            float line, float x, float y
    ) {
        p.verticalLineToRelative(line);
        p.close();
        p.moveTo(x, y);
    }
}
