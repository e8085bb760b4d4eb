/*
 * Extends a path to x=f, vertically by f2, back to x=f3, then closes, so the shape has three drawn
 * sides plus the closing edge.
 */
package app.icons2;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment12 {
    public static void append(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.horizontalLineTo(f);
        pathBuilder.verticalLineToRelative(f2);
        pathBuilder.horizontalLineTo(f3);
        pathBuilder.close();
    }
}
