/*
 * Draws by offset (x, y), then vertically to absolute y line, and closes the subpath.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment18 {
    public static void appendSegment(
            PathBuilder p,
            float x, float y, float line
    ) {
        p.lineToRelative(x, y);
        p.verticalLineTo(line);
        p.close();
    }
}
