package app.icons.shapesB;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppenderVerticalCloseMoveCurve {
    /**
     * Values are passed on unchecked, so NaN or infinite inputs reach the builder as given.
     */
    public static void appendPath(PathBuilder builder, float param1, float param2, float param3, float param4) {
        builder.s(param1);
        builder.c();
        builder.k(param2, param3);
        builder.t(param4);
    }
}
