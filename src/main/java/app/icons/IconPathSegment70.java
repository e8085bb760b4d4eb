/*
 * Draws to absolute (x, y), then to absolute x line, and closes the subpath.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment70 {
    public static void appendSegment(
            PathBuilder p,
            float x, float y, float line
    ) {
        p.lineTo(x, y);
        p.horizontalLineTo(line);
        p.close();
    }
}
