/*
 * Draws three relative edges (horizontal by line1, vertical by line2, horizontal by line3) and
 * leaves the subpath open.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment71 {
    public static void appendSegment(
            PathBuilder p,
            float line1, float line2, float line3
    ) {
        p.horizontalLineToRelative(line1);
        p.verticalLineToRelative(line2);
        p.horizontalLineToRelative(line3);
    }
}
