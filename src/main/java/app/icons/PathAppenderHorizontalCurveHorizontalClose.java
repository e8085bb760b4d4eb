package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppenderHorizontalCurveHorizontalClose {
    /**
     * Changes the caller's builder in place and returns nothing, so callers keep their own
     * reference.
     */
    public static void appendPath(PathBuilder builder, float param1, float param2, float param3) {
        builder.h(param1);
        builder.t(param2);
        builder.h(param3);
        builder.c();
    }
}
