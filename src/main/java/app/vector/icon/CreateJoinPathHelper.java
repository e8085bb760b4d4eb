/*
 * Starts a new path at (sx, sy), draws a line offset by (cx, cy), then continues to absolute x ex.
 * For example, 0, 0, 3, 4, 10 visits (3,4) and then (10,4).
 */
package app.vector.icon;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class CreateJoinPathHelper {
    public static PathBuilder createJoinPath(float sx, float sy, float cx, float cy, float ex) {
        PathBuilder path = new PathBuilder();
        path.moveTo(sx, sy);
        path.lineToRelative(cx, cy);
        path.horizontalLineTo(ex);
        return path;
    }
}
