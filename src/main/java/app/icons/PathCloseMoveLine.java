/*
 * Closes the current subpath, starts a new one at (x0, y0), then draws a relative horizontal line
 * of x1.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathCloseMoveLine {
    
    public static void buildPath(PathBuilder it, float x0, float y0, float x1) {
        it.close();
        it.moveTo(x0, y0);
        it.horizontalLineToRelative(x1);
    }

}
