/*
 * Creates a PathBuilder at (startX, startY), draws horizontally by line1, then to absolute y
 * line2. For example, start (1, 1) with 3 and 5 ends at (4, 5).
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathStart21 {
    public static PathBuilder createPath(
            float startX,
            float startY,
            float line1, float line2
    ) {
        PathBuilder p = new PathBuilder();
        p.moveTo(startX, startY);
        p.horizontalLineToRelative(line1);
        p.verticalLineTo(line2);
        return p;
    }
}
