package app.icons.shapesB;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Adds a horizontal step of param1, then absolute lines to y=param2, x=param3 and y=param4, and
 * closes the subpath back to its start.
 */
public final class PathAppenderHorizontalVerticalLineVerticalClose {
    public static void appendPath(PathBuilder builder, float param1, float param2, float param3, float param4) {
        builder.horizontalLineToRelative(param1);
        builder.verticalLineTo(param2);
        builder.horizontalLineTo(param3);
        builder.verticalLineTo(param4);
        builder.close();
    }
}
