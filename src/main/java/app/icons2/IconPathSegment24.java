/*
 * Extends a path vertically by f, by the offset (f2, f3), to absolute y=f4, then closes the
 * subpath.
 */
package app.icons2;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment24 {
    public static void append(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.lineToRelative(f2, f3);
        pathBuilder.verticalLineTo(f4);
        pathBuilder.close();
    }
}
