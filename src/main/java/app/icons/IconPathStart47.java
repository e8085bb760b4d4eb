/*
 * Creates a PathBuilder at (startX, startY), draws to absolute x line1 and absolute y line2, then
 * horizontally by line3. For example, with 4, 6 and 2 it ends at (6, 6).
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathStart47 {
    public static PathBuilder createPath(
            float startX,
            float startY,
            float line1, float line2, float line3
    ) {
        PathBuilder p = new PathBuilder();
        p.moveTo(startX, startY);
        p.horizontalLineTo(line1);
        p.verticalLineTo(line2);
        p.horizontalLineToRelative(line3);
        return p;
    }
}
