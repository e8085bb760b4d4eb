/*
 * Closes the current subpath, opens a new one at (startX, startY), and draws a horizontal line to
 * absolute x segment that is left open.
 */
package app.vector.shape;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class ClosedLineShape {
    public static void appendClosedLine(PathBuilder path, float startX, float startY, float segment) {
        path.close();
        path.moveTo(startX, startY);
        path.horizontalLineTo(segment);
    }
}
