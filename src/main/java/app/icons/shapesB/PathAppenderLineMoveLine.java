package app.icons.shapesB;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Draws to absolute x=param1, moves without drawing to (param2, param3), then draws to absolute
 * x=param4, staying at y=param3.
 */
public final class PathAppenderLineMoveLine {
    public static void appendPath(PathBuilder builder, float param1, float param2, float param3, float param4) {
        builder.horizontalLineTo(param1);
        builder.moveTo(param2, param3);
        builder.horizontalLineTo(param4);
    }
}
