/*
 * Starts a new path at (sx, sy) and draws a straight line to absolute (cx, cy), then steps along x
 * by endY. All segments are straight and the path stays open.
 */
package app.vector.icon;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class CreateArcPathHelper {
    public static PathBuilder createArcPath(float sx, float sy, float cx, float cy, float endY) {
        PathBuilder path = new PathBuilder();
        path.moveTo(sx, sy);
        path.lineTo(cx, cy);
        path.horizontalLineToRelative(endY);
        return path;
    }
}
