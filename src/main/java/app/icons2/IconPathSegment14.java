/*
 * Extends a path with absolute lines to x=f, then y=f2, then x=f3, and does not close the subpath.
 */
package app.icons2;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment14 {
    public static void append(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.horizontalLineTo(f);
        pathBuilder.verticalLineTo(f2);
        pathBuilder.horizontalLineTo(f3);
    }
}
