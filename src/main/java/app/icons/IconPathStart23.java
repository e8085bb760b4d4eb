/*
 * Creates a PathBuilder at (startX, startY), draws to absolute x line1, vertically by line2 and
 * horizontally by line3, and returns it open. The two relative steps each count from the previous
 * point.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathStart23 {
    public static PathBuilder createPath(
            float startX,
            float startY,
            float line1, float line2, float line3
    ) {
        PathBuilder p = new PathBuilder();
        p.moveTo(startX, startY);
        p.horizontalLineTo(line1);
        p.verticalLineToRelative(line2);
        p.horizontalLineToRelative(line3);
        return p;
    }
}
