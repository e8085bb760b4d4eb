/*
 * Appends a step along x by segment1, a line to absolute y segment2, a step along x by segment3,
 * then a step along y by segment4. Unlike StepPathHelper, the third move is relative.
 */
package app.vector.icon;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class DoubleStepPathHelper {
    public static void appendDoubleStepPath(PathBuilder path, float segment1, float segment2, float segment3, float segment4) {
        path.horizontalLineToRelative(segment1);
        path.verticalLineTo(segment2);
        path.horizontalLineToRelative(segment3);
        path.verticalLineToRelative(segment4);
    }
}
