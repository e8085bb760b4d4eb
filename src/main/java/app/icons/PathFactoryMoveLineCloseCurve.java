package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathFactoryMoveLineCloseCurve {
    
    /**
     * Returns a new builder on every call. It already ends with the final step shown.
     */
    public static PathBuilder createPath(float startX, float startY, float midX, float midY, float endX) {
        PathBuilder it = new PathBuilder();
        it.k(startX, startY);
        it.h(midX);
        it.t(midY);
        it.h(endX);
        it.c();
        return it;
    }

}
