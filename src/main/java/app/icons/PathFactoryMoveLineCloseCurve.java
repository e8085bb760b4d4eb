/*
 * Returns a new builder that starts at (startX, startY), draws relative lines horizontal midX,
 * vertical midY and horizontal endX, then closes; 4, 3, -4 traces a 4 by 3 rectangle.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathFactoryMoveLineCloseCurve {
    
    public static PathBuilder createPath(float startX, float startY, float midX, float midY, float endX) {
        PathBuilder it = new PathBuilder();
        it.moveTo(startX, startY);
        it.horizontalLineToRelative(midX);
        it.verticalLineToRelative(midY);
        it.horizontalLineToRelative(endX);
        it.close();
        return it;
    }

}
