/*
 * Draws a vertical step of line1 and a horizontal step of line2, then closes the subpath.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment26 {
    public static void appendSegment(
            PathBuilder p,
            float line1, float line2
    ) {
        p.verticalLineToRelative(line1);
        p.horizontalLineToRelative(line2);
        p.close();
    }
}
