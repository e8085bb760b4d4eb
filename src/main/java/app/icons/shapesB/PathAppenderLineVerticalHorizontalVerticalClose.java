package app.icons.shapesB;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Adds lines to absolute x=param1 and y=param2, a horizontal step of param3 and a line to absolute
 * y=param4, then closes the subpath.
 */
public final class PathAppenderLineVerticalHorizontalVerticalClose {
    public static void appendPath(PathBuilder builder, float param1, float param2, float param3, float param4) {
        builder.horizontalLineTo(param1);
        builder.verticalLineTo(param2);
        builder.horizontalLineToRelative(param3);
        builder.verticalLineTo(param4);
        builder.close();
    }
}
