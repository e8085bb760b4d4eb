package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Creates a fresh builder at (param1, param2), steps vertically by param3 and horizontally by
 * param4, and returns it open for appending.
 */
public final class PathFactoryMoveLineHorizontal {
    public static PathBuilder createPath(float param1, float param2, float param3, float param4) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(param1, param2);
        builder.verticalLineToRelative(param3);
        builder.horizontalLineToRelative(param4);
        return builder;
    }
}
