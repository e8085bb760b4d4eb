/*
 * Creates a PathBuilder, places the pen at (startX, startY), draws a line to absolute (x, y), and
 * returns the builder with the subpath open.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathStart05 {
    public static PathBuilder createPath(
            float startX,
            float startY,
            float x, float y
    ) {
        PathBuilder p = new PathBuilder();
        p.moveTo(startX, startY);
        p.lineTo(x, y);
        return p;
    }
}
