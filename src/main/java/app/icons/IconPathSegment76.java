/*
 * Draws three relative edges (vertical by line1, horizontal by line2, vertical by line3) and
 * leaves the subpath open.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment76 {
    public static void appendSegment(
            PathBuilder p,
            float line1, float line2, float line3
    ) {
        p.verticalLineToRelative(line1);
        p.horizontalLineToRelative(line2);
        p.verticalLineToRelative(line3);
    }
}
