package app.icons.shapesB;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppenderLineVerticalHorizontalVerticalClose {
    /**
     * Values are passed on unchecked, so NaN or infinite inputs reach the builder exactly as
     * given.
     */
    public static void appendPath(PathBuilder builder, float param1, float param2, float param3, float param4) {
        builder.g(param1);
        builder.s(param2);
        builder.h(param3);
        builder.s(param4);
        builder.c();
    }
}
