/*
 * Draws a line to absolute (x0, y0), a horizontal line to absolute x x1, a relative vertical line
 * of y1, and closes the subpath.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathCurveLineCurveClose2 {
    
    public static void buildPath(PathBuilder it, float x0, float y0, float x1, float y1) {
        it.lineTo(x0, y0);
        it.horizontalLineTo(x1);
        it.verticalLineToRelative(y1);
        it.close();
    }

}
