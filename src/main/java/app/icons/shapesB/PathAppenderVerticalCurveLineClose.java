package app.icons.shapesB;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Adds a line to absolute y=param1, horizontal and vertical steps of param2 and param3, and a line
 * to absolute x=param4, then closes the subpath.
 */
public final class PathAppenderVerticalCurveLineClose {
    public static void appendPath(PathBuilder builder, float param1, float param2, float param3, float param4) {
        builder.verticalLineTo(param1);
        builder.horizontalLineToRelative(param2);
        builder.verticalLineToRelative(param3);
        builder.horizontalLineTo(param4);
        builder.close();
    }
}
