/*
 * Creates a PathBuilder at (startX, startY), draws horizontally by line1, vertically by line2,
 * then to absolute x line3. For example, start (0, 0) with 2, 3 and 5 passes (2, 0), (2, 3) and
 * (5, 3).
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathStart40 {
    public static PathBuilder createPath(
            float startX,
            float startY,
            float line1, float line2, float line3
    ) {
        PathBuilder p = new PathBuilder();
        p.moveTo(startX, startY);
        p.horizontalLineToRelative(line1);
        p.verticalLineToRelative(line2);
        p.horizontalLineTo(line3);
        return p;
    }
}
