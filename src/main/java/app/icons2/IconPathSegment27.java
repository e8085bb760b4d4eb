/*
 * Extends a path with four relative steps, vertical f, horizontal f2, vertical f3 and horizontal
 * f4, then closes. With 2, 3, -2 and -3 it traces a 3-by-2 rectangle.
 */
package app.icons2;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment27 {
    public static void append(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.horizontalLineToRelative(f2);
        pathBuilder.verticalLineToRelative(f3);
        pathBuilder.horizontalLineToRelative(f4);
        pathBuilder.close();
    }
}
