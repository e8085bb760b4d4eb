/*
 * Appends alternating moves: absolute x segment1, relative y segment2, absolute x segment3,
 * relative y segment4. Each y change is measured from the previous point.
 */
package app.vector.icon;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class ZigzagPathHelper {
    public static void appendZigzag(PathBuilder path, float segment1, float segment2, float segment3, float segment4) {
        path.horizontalLineTo(segment1);
        path.verticalLineToRelative(segment2);
        path.horizontalLineTo(segment3);
        path.verticalLineToRelative(segment4);
    }
}
