package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppenderVerticalLineCurveHorizontal {
    /**
     * Values are passed on unchecked, so NaN or infinite inputs reach the builder as given.
     */
    public static void appendPath(PathBuilder builder, float param1, float param2, float param3, float param4) {
        builder.s(param1);
        builder.g(param2);
        builder.t(param3);
        builder.h(param4);
    }
}
