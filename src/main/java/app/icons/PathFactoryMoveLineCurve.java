/*
 * Returns a new builder positioned at (startX + endX, startY + endY) by an absolute then a
 * relative move, drawing nothing.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathFactoryMoveLineCurve {
    
    public static PathBuilder createPath(float startX, float startY, float endX, float endY) {
        PathBuilder it = new PathBuilder();
        it.moveTo(startX, startY);
        it.moveToRelative(endX, endY);
        return it;
    }

}
