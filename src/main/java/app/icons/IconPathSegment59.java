/*
 * Draws four relative edges that alternate axes (vertical by line1, horizontal by line2, vertical
 * by line3, horizontal by line4) and leaves the subpath open.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment59 {
    public static void appendSegment(
            PathBuilder p,
            float line1, float line2, float line3, float line4
    ) {
        p.verticalLineToRelative(line1);
        p.horizontalLineToRelative(line2);
        p.verticalLineToRelative(line3);
        p.horizontalLineToRelative(line4);
    }
}
