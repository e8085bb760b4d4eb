package app.icons.shapesB;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Creates a fresh builder at (param1, param2) with one vertical step of param3; for example, a
 * step of 4 from y=2 ends at y=6.
 */
public final class PathFactoryMoveCurveOnly {
    public static PathBuilder createPath(float param1, float param2, float param3) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(param1, param2);
        builder.verticalLineToRelative(param3);
        return builder;
    }
}
