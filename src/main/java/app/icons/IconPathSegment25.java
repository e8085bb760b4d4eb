/*
 * Draws by offset (x, y), vertically by line1, then to absolute x line2, and leaves the subpath
 * open for further edges.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment25 {
    public static void appendSegment(
            PathBuilder p,
            float x, float y, float line1, float line2
    ) {
        p.lineToRelative(x, y);
        p.verticalLineToRelative(line1);
        p.horizontalLineTo(line2);
    }
}
