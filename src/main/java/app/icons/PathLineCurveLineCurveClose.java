/*
 * Draws relative horizontal x0, vertical y0 and horizontal x1 lines, then a vertical line to
 * absolute y y1, and closes the subpath.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathLineCurveLineCurveClose {
    
    public static void buildPath(PathBuilder it, float x0, float y0, float x1, float y1) {
        it.horizontalLineToRelative(x0);
        it.verticalLineToRelative(y0);
        it.horizontalLineToRelative(x1);
        it.verticalLineTo(y1);
        it.close();
    }

}
