/*
 * Closes the current subpath, then starts a new one at (startX, startY) with a single vertical
 * line to absolute y segment.
 */
package app.vector.shape;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class OpenCurveShape {
    public static void appendOpenCurve(PathBuilder path, float startX, float startY, float segment) {
        path.close();
        path.moveTo(startX, startY);
        path.verticalLineTo(segment);
    }
}
