/*
 * Draws a line to absolute (x0, y0), a relative vertical line of x1, then closes the subpath.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathCurveLineClose2 {
    
    public static void buildPath(PathBuilder it, float x0, float y0, float x1) {
        it.lineTo(x0, y0);
        it.verticalLineToRelative(x1);
        it.close();
    }

}
