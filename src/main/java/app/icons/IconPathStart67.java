/*
 * Creates a PathBuilder at (startX, startY), draws horizontally by line, then to absolute (x, y),
 * and returns it with the subpath open.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathStart67 {
    public static PathBuilder createPath(
            float startX,
            float startY,
            float line, float x, float y
    ) {
        PathBuilder p = new PathBuilder();
        p.moveTo(startX, startY);
        p.horizontalLineToRelative(line);
        p.lineTo(x, y);
        return p;
    }
}
