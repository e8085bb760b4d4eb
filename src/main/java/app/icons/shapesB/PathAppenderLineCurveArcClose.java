package app.icons.shapesB;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Adds a line to absolute x=param1, a vertical step of param2 and an absolute line to (param3,
 * param4), then closes the subpath.
 */
public final class PathAppenderLineCurveArcClose {
    public static void appendPath(PathBuilder builder, float param1, float param2, float param3, float param4) {
        builder.horizontalLineTo(param1);
        builder.verticalLineToRelative(param2);
        builder.lineTo(param3, param4);
        builder.close();
    }
}
