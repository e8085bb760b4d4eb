/*
 * Draws a horizontal line to absolute x x0, a vertical line to absolute y y0, a horizontal line to
 * absolute x x1, then closes.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathLineCurveLineClose {
    
    public static void buildPath(PathBuilder it, float x0, float y0, float x1) {
        it.horizontalLineTo(x0);
        it.verticalLineTo(y0);
        it.horizontalLineTo(x1);
        it.close();
    }

}
