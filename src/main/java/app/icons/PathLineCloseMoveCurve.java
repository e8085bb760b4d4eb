/*
 * Draws a horizontal line to absolute x x0, closes, moves to (y0, x1), then draws a relative
 * vertical line of y1.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathLineCloseMoveCurve {
    
    public static void buildPath(PathBuilder it, float x0, float y0, float x1, float y1) {
        it.horizontalLineTo(x0);
        it.close();
        it.moveTo(y0, x1);
        it.verticalLineToRelative(y1);
    }

}
