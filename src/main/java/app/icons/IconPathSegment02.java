/*
 * Moves p horizontally by line1, then vertically by line2, then by offset (x, y), each step
 * measured from the previous point, and closes the subpath.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment02 {
    public static void appendSegment(
            PathBuilder p,
            float line1, float line2, float x, float y
    ) {
        p.horizontalLineToRelative(line1);
        p.verticalLineToRelative(line2);
        p.lineToRelative(x, y);
        p.close();
    }
}
