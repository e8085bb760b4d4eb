/*
 * Starts a path at (f, f2), draws vertically to y=f3, then horizontally by f4. From (1,1) with 5
 * and 3 it ends at (4,5).
 */
package app.icons2;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment04 {
    public static PathBuilder create(float f, float f2, float f3, float f4) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.verticalLineTo(f3);
        pathBuilder.horizontalLineToRelative(f4);
        return pathBuilder;
    }
}
