/*
 * Draws to absolute y line1, then to absolute x line2, and closes the subpath.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment45 {
    public static void appendSegment(
            PathBuilder p,
            float line1, float line2
    ) {
        p.verticalLineTo(line1);
        p.horizontalLineTo(line2);
        p.close();
    }
}
