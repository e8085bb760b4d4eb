package app.icons.shapesB;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppenderLineCurveArcClose {
    /**
     * Changes the caller's builder in place; a null builder throws NullPointerException.
     */
    public static void appendPath(PathBuilder builder, float param1, float param2, float param3, float param4) {
        builder.g(param1);
        builder.t(param2);
        builder.i(param3, param4);
        builder.c();
    }
}
