/*
 * Creates a new PathBuilder with its pen placed at (startX, startY) and returns it so later
 * segments can extend it.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathStart01 {
    public static PathBuilder createPath(
            float startX,
            float startY
    ) {
        PathBuilder p = new PathBuilder();
        p.moveTo(startX, startY);
        return p;
    }
}
