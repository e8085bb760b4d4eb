package app.icons.shapesB;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppenderHorizontalVerticalLineVerticalClose {
    /**
     * Changes the caller's builder in place; a null builder throws NullPointerException on the
     * first call.
     */
    public static void appendPath(PathBuilder builder, float param1, float param2, float param3, float param4) {
        builder.h(param1);
        builder.s(param2);
        builder.g(param3);
        builder.s(param4);
        builder.c();
    }
}
