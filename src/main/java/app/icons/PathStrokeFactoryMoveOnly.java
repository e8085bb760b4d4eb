/*
 * Returns a new builder that holds only a move to (startX, startY), so any segments added later
 * start from that point.
 */
package app.icons;

import androidx.compose.ui.graphics.StrokeCap;
import androidx.compose.ui.graphics.StrokeJoin;
import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathStrokeFactoryMoveOnly {
    
    public static PathBuilder createPath(StrokeCap.Companion cap, StrokeJoin.Companion join, float startX, float startY) {
        PathBuilder it = new PathBuilder();
        it.moveTo(startX, startY);
        return it;
    }

}
