/*
 * Draws a horizontal step of line, then a line to absolute (x, y), and closes the subpath.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment30 {
    public static void appendSegment(
            PathBuilder p,
            float line, float x, float y
    ) {
        p.horizontalLineToRelative(line);
        p.lineTo(x, y);
        p.close();
    }
}
