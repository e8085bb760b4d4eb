/*
 * Returns a new builder that starts at (startX, startY), draws a relative vertical line of midX, a
 * horizontal line to absolute x midY, then a vertical line to absolute y endX.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathFactoryMoveLineCurveCurve {
    
    public static PathBuilder createPath(float startX, float startY, float midX, float midY, float endX) {
        PathBuilder it = new PathBuilder();
        it.moveTo(startX, startY);
        it.verticalLineToRelative(midX);
        it.horizontalLineTo(midY);
        it.verticalLineTo(endX);
        return it;
    }

}
