/*
 * Appends absolute moves to x segment1, y segment2 and x segment3, then a relative y step
 * segment4; only the last command is relative.
 */
package app.vector.icon;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class SquareWavePathHelper {
    public static void appendSquareWave(PathBuilder path, float segment1, float segment2, float segment3, float segment4) {
        path.horizontalLineTo(segment1);
        path.verticalLineTo(segment2);
        path.horizontalLineTo(segment3);
        path.verticalLineToRelative(segment4);
    }
}
