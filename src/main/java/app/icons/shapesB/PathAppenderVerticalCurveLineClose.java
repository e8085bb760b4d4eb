package app.icons.shapesB;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppenderVerticalCurveLineClose {
    /**
     * Values are passed on unchecked, so NaN or infinite inputs reach the builder exactly as
     * given.
     */
    public static void appendPath(PathBuilder builder, float param1, float param2, float param3, float param4) {
        builder.s(param1);
        builder.h(param2);
        builder.t(param3);
        builder.g(param4);
        builder.c();
    }
}
