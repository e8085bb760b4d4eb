/*
 * Appends three straight segments to an existing path: along y by segment1, to absolute x
 * segment2, then to absolute y segment3. The subpath is not closed.
 */
package app.vector.icon;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class CurvePathHelper {
    public static void appendCurvePath(PathBuilder path, float segment1, float segment2, float segment3) {
        path.verticalLineToRelative(segment1);
        path.horizontalLineTo(segment2);
        path.verticalLineTo(segment3);
    }
}
