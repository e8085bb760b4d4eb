/*
 * Draws to absolute y line, then to absolute (x, y), and closes the subpath.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment74 {
    public static void appendSegment(
            PathBuilder p,
            float line, float x, float y
    ) {
        p.verticalLineTo(line);
        p.lineTo(x, y);
        p.close();
    }
}
