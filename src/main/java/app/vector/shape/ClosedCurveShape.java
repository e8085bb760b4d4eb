/*
 * Closes the current subpath first, then starts a new one at (startX, startY) and draws lines to
 * absolute y segment1 and absolute x segment2, leaving the new subpath open.
 */
package app.vector.shape;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class ClosedCurveShape {
    public static void appendClosedCurve(PathBuilder path, float startX, float startY, float segment1, float segment2) {
        path.close();
        path.moveTo(startX, startY);
        path.verticalLineTo(segment1);
        path.horizontalLineTo(segment2);
    }
}
