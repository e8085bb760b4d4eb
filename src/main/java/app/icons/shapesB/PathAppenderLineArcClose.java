package app.icons.shapesB;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Adds a horizontal line to absolute x=param1 and an absolute line to (param2, param3), then
 * closes the subpath.
 */
public final class PathAppenderLineArcClose {
    public static void appendPath(PathBuilder builder, float param1, float param2, float param3) {
        builder.horizontalLineTo(param1);
        builder.lineTo(param2, param3);
        builder.close();
    }
}
