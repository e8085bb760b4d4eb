/*
 * Creates a PathBuilder at (startX, startY) and draws three relative edges (horizontal by line1,
 * vertical by line2, horizontal by line3), ending at (startX + line1 + line3, startY + line2).
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathStart72 {
    public static PathBuilder createPath(
            float startX,
            float startY,
            float line1, float line2, float line3
    ) {
        PathBuilder p = new PathBuilder();
        p.moveTo(startX, startY);
        p.horizontalLineToRelative(line1);
        p.verticalLineToRelative(line2);
        p.horizontalLineToRelative(line3);
        return p;
    }
}
