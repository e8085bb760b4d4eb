/*
 * Closes the current subpath, starts another at absolute (x, y), then draws to absolute x line1
 * and to absolute y line2.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment16 {
    public static void appendSegment(
            PathBuilder p,
            float x, float y, float line1, float line2
    ) {
        p.close();
        p.moveTo(x, y);
        p.horizontalLineTo(line1);
        p.verticalLineTo(line2);
    }
}
