/*
 * Creates a PathBuilder at (startX, startY), draws to absolute (x, y), then to absolute x line,
 * and returns the builder with the subpath open.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathStart80 {
    public static PathBuilder createPath(
            float startX,
            float startY,
            float x, float y, float line
    ) {
        PathBuilder p = new PathBuilder();
        p.moveTo(startX, startY);
        p.lineTo(x, y);
        p.horizontalLineTo(line);
        return p;
    }
}
