/*
 * Returns a new builder starting at (startX, startY) with a horizontal line to absolute x midX,
 * then a line offset by (midY, endX).
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathFactoryMoveLineCurveCurve2 {
    
    public static PathBuilder createPath(float startX, float startY, float midX, float midY, float endX) {
        PathBuilder it = new PathBuilder();
        it.moveTo(startX, startY);
        it.horizontalLineTo(midX);
        it.lineToRelative(midY, endX);
        return it;
    }

}
