/*
 * Creates a PathBuilder at (startX, startY), draws to absolute (x, y), then vertically by line
 * from there, and returns it open.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathStart39 {
    public static PathBuilder createPath(
            float startX,
            float startY,
            float x, float y, float line
    ) {
        PathBuilder p = new PathBuilder();
        p.moveTo(startX, startY);
        p.lineTo(x, y);
        p.verticalLineToRelative(line);
        return p;
    }
}
