package app.icons.shapesB;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Adds horizontal and vertical steps of param1 and param2, then a relative line by (param3,
 * param4), to the caller's builder.
 */
public final class PathAppenderHorizontalCurveCurve {
    public static void appendPath(PathBuilder builder, float param1, float param2, float param3, float param4) {
        builder.horizontalLineToRelative(param1);
        builder.verticalLineToRelative(param2);
        builder.lineToRelative(param3, param4);
    }
}
