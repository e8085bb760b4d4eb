/*
 * Closes the current subpath, starts a new one at (x1, y1), and draws by offset (x2, y2), ending
 * at (x1 + x2, y1 + y2).
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment42 {
    public static void appendSegment(
            PathBuilder p,
            float x1, float y1, float x2, float y2
    ) {
        p.close();
        p.moveTo(x1, y1);
        p.lineToRelative(x2, y2);
    }
}
