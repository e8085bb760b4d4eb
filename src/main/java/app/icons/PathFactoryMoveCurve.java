/*
 * Creates a new path builder starting at (startX, startY) with one vertical line to the absolute y
 * value endX, and returns it.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathFactoryMoveCurve {
    
    public static PathBuilder createPath(float startX, float startY, float endX) {
        PathBuilder it = new PathBuilder();
        it.moveTo(startX, startY);
        it.verticalLineTo(endX);
        return it;
    }

}
