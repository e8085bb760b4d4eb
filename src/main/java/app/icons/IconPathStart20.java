/*
 * Creates a PathBuilder at (startX, startY), draws to absolute y line, then by offset (x, y), and
 * returns it with the subpath open.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathStart20 {
    public static PathBuilder createPath(
            float startX,
            float startY,
            float line, float x, float y
    ) {
        PathBuilder p = new PathBuilder();
        p.moveTo(startX, startY);
        p.verticalLineTo(line);
        p.lineToRelative(x, y);
        return p;
    }
}
