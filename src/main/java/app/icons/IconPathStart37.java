/*
 * Creates a PathBuilder at (startX, startY) and draws to absolute x line, so this edge keeps y at
 * startY.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathStart37 {
    public static PathBuilder createPath(
            float startX,
            float startY,
            float line
    ) {
        PathBuilder p = new PathBuilder();
        p.moveTo(startX, startY);
        p.horizontalLineTo(line);
        return p;
    }
}
