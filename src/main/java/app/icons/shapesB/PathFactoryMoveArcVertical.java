package app.icons.shapesB;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Creates a fresh builder at (param1, param2), draws an absolute line to (param3, param4), then a
 * vertical line to y=param5, and returns it.
 */
public final class PathFactoryMoveArcVertical {
    public static PathBuilder createPath(float param1, float param2, float param3, float param4, float param5) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(param1, param2);
        builder.lineTo(param3, param4);
        builder.verticalLineTo(param5);
        return builder;
    }
}
