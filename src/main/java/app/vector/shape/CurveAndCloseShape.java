/*
 * Appends relative steps of segment1 along y and segment2 along x, then a line to the absolute
 * point (pointX, pointY), and closes back to the subpath start.
 */
package app.vector.shape;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class CurveAndCloseShape {
    public static void appendCurveAndClose(PathBuilder path, float segment1, float segment2, float pointX, float pointY) {
        path.verticalLineToRelative(segment1);
        path.horizontalLineToRelative(segment2);
        path.lineTo(pointX, pointY);
        path.close();
    }
}
