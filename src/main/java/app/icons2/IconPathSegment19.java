/*
 * Starts a path at (f, f2) with one vertical line to y=f3. Both companion arguments are only
 * passed to getClass, so a null one throws NullPointerException, but neither shapes the path.
 */
package app.icons2;

import androidx.compose.ui.graphics.StrokeCap;
import androidx.compose.ui.graphics.StrokeJoin;
import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment19 {
    public static PathBuilder create(StrokeCap.Companion companion, StrokeJoin.Companion companion2, float f, float f2, float f3) {
        companion.getClass();
        companion2.getClass();
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.verticalLineTo(f3);
        return pathBuilder;
    }
}
