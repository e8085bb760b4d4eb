package app.vector.icon;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class CreateArcPathHelper {
    /**
     * Returns a new builder each call, so callers never share path state.
     */
    public static PathBuilder createArcPath(float sx, float sy, float cx, float cy, float endY) {
        PathBuilder path = new PathBuilder();
        path.k(sx, sy);
        path.i(cx, cy);
        path.h(endY);
        return path;
    }
}
