/*
 * Draws a line to absolute (x, y), then to absolute y line, and closes the subpath.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment15 {
    public static void appendSegment(
            PathBuilder p,
            float x, float y, float line
    ) {
        p.lineTo(x, y);
        p.verticalLineTo(line);
        p.close();
    }
}
