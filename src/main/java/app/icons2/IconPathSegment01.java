/*
 * Starts a path at (f, f2), moves right by f3, vertically to y=f4, then by f5. From (2,3) with 4,
 * 9 and -4 it ends at (2,9).
 */
package app.icons2;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment01 {
    public static PathBuilder create(float f, float f2, float f3, float f4, float f5) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.verticalLineTo(f4);
        pathBuilder.horizontalLineToRelative(f5);
        return pathBuilder;
    }
}
