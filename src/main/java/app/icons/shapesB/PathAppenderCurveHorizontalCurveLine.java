package app.icons.shapesB;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Adds relative vertical, horizontal and vertical steps of param1, param2 and param3, then a
 * horizontal line to absolute x=param4.
 */
public final class PathAppenderCurveHorizontalCurveLine {
    public static void appendPath(PathBuilder builder, float param1, float param2, float param3, float param4) {
        builder.verticalLineToRelative(param1);
        builder.horizontalLineToRelative(param2);
        builder.verticalLineToRelative(param3);
        builder.horizontalLineTo(param4);
    }
}
