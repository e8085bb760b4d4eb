package app.icons.shapesB;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Creates a fresh builder at (param1, param2), steps vertically by param3, then draws a relative
 * line by (param4, param5), and returns it.
 */
public final class PathFactoryMoveHorizontalCurve {
    public static PathBuilder createPath(float param1, float param2, float param3, float param4, float param5) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(param1, param2);
        builder.verticalLineToRelative(param3);
        builder.lineToRelative(param4, param5);
        return builder;
    }
}
