/*
 * Starts a path at (f, f2), goes to x=f3, vertically by f4, then to x=f5. From (1,1) with 5, 3 and
 * 1 it ends at (1,4).
 */
package app.icons2;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment30 {
    public static PathBuilder create(float f, float f2, float f3, float f4, float f5) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.horizontalLineTo(f3);
        pathBuilder.verticalLineToRelative(f4);
        pathBuilder.horizontalLineTo(f5);
        return pathBuilder;
    }
}
