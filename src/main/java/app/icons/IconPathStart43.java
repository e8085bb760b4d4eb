/*
 * Creates a PathBuilder at (startX, startY) and draws horizontally by line, ending at (startX +
 * line, startY).
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathStart43 {
    public static PathBuilder createPath(
            float startX,
            float startY,
            float line
    ) {
        PathBuilder p = new PathBuilder();
        p.moveTo(startX, startY);
        p.horizontalLineToRelative(line);
        return p;
    }
}
