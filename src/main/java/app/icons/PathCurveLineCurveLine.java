package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathCurveLineCurveLine {
    
    /**
     * Appends to the caller's builder in place. The call order is significant.
     */
    public static void buildPath(PathBuilder it, float x0, float y0, float x1, float y1) {
        it.s(x0);
        it.h(y0);
        it.t(x1);
        it.h(y1);
    }

}
