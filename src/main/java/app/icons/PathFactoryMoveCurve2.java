package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Creates a fresh builder at (param1, param2) with one relative line by (param3, param4), and
 * returns it for callers to extend.
 */
public final class PathFactoryMoveCurve2 {
    public static PathBuilder createPath(float param1, float param2, float param3, float param4) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(param1, param2);
        builder.lineToRelative(param3, param4);
        return builder;
    }
}
