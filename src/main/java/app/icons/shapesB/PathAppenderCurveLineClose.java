package app.icons.shapesB;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Adds a relative line by (param1, param2) and a horizontal line to absolute x=param3, then closes
 * the subpath.
 */
public final class PathAppenderCurveLineClose {
    public static void appendPath(PathBuilder builder, float param1, float param2, float param3) {
        builder.lineToRelative(param1, param2);
        builder.horizontalLineTo(param3);
        builder.close();
    }
}
