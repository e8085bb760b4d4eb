/*
 * Draws by offset (x, y), then vertically by line from that point, and closes the subpath.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment28 {
    public static void appendSegment(
            PathBuilder p,
            float x, float y, float line
    ) {
        p.lineToRelative(x, y);
        p.verticalLineToRelative(line);
        p.close();
    }
}
