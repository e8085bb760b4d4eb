package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathFactoryMoveLineCurveCurve {
    
    /**
     * Returns a new builder on every call, holding these four steps in order.
     */
    public static PathBuilder createPath(float startX, float startY, float midX, float midY, float endX) {
        PathBuilder it = new PathBuilder();
        it.k(startX, startY);
        it.t(midX);
        it.g(midY);
        it.s(endX);
        return it;
    }

}
