/*
 * Draws three relative steps (vertical by line1, horizontal by line2, vertical by line3), then
 * closes the subpath back to its start.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment38 {
    public static void appendSegment(
            PathBuilder p,
            float line1, float line2, float line3
    ) {
        p.verticalLineToRelative(line1);
        p.horizontalLineToRelative(line2);
        p.verticalLineToRelative(line3);
        p.close();
    }
}
