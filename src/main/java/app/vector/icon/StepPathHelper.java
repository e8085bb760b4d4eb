/*
 * Appends a relative x step segment1, a line to absolute y segment2, a line to absolute x
 * segment3, then a relative y step segment4, leaving the subpath open.
 */
package app.vector.icon;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class StepPathHelper {
    public static void appendStepPath(PathBuilder path, float segment1, float segment2, float segment3, float segment4) {
        path.horizontalLineToRelative(segment1);
        path.verticalLineTo(segment2);
        path.horizontalLineTo(segment3);
        path.verticalLineToRelative(segment4);
    }
}
