/*
 * Appends a relative line by (pointX, pointY), then lines to absolute y segment1 and absolute x
 * segment2, and closes the subpath back to its start.
 */
package app.vector.icon;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class ClosedStepPathHelper {
    public static void appendClosedStep(PathBuilder path, float pointX, float pointY, float segment1, float segment2) {
        path.lineToRelative(pointX, pointY);
        path.verticalLineTo(segment1);
        path.horizontalLineTo(segment2);
        path.close();
    }
}
