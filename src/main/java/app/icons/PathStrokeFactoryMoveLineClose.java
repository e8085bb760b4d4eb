/*
 * Returns a new builder whose path starts at (startX, startY) and draws one vertical line endX
 * units from there, negative values going up, and is left open.
 */
package app.icons;

import androidx.compose.ui.graphics.StrokeCap;
import androidx.compose.ui.graphics.StrokeJoin;
import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathStrokeFactoryMoveLineClose {
    
    public static PathBuilder createPath(StrokeCap.Companion cap, StrokeJoin.Companion join, float startX, float startY,
            float endX) {
        PathBuilder it = new PathBuilder();
        it.moveTo(startX, startY);
        it.verticalLineToRelative(endX);
        return it;
    }

}
