/*
 * Closes the current subpath, starts a new one at absolute (x, y), and draws a vertical step of
 * line.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment08 {
    public static void appendSegment(
            PathBuilder p,
            float x, float y, float line
    ) {
        p.close();
        p.moveTo(x, y);
        p.verticalLineToRelative(line);
    }
}
