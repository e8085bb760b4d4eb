/*
 * Draws vertically by line, then by offset (x, y) from there, and closes the subpath.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment73 {
    public static void appendSegment(
            PathBuilder p,
            float line, float x, float y
    ) {
        p.verticalLineToRelative(line);
        p.lineToRelative(x, y);
        p.close();
    }
}
