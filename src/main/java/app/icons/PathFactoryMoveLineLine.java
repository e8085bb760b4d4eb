/*
 * Returns a new builder starting at (startX, startY) with a horizontal line of midX and then a
 * vertical line of midY, both relative to the pen.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathFactoryMoveLineLine {
    
    public static PathBuilder createPath(float startX, float startY, float midX, float midY) {
        PathBuilder it = new PathBuilder();
        it.moveTo(startX, startY);
        it.horizontalLineToRelative(midX);
        it.verticalLineToRelative(midY);
        return it;
    }

}
