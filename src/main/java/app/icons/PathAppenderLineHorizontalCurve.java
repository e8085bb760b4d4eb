package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Adds relative vertical and horizontal steps of param1 and param2, then a relative line by
 * (param3, param4), to the caller's builder.
 */
public final class PathAppenderLineHorizontalCurve {
    public static void appendPath(PathBuilder builder, float param1, float param2, float param3, float param4) {
        builder.verticalLineToRelative(param1);
        builder.horizontalLineToRelative(param2);
        builder.lineToRelative(param3, param4);
    }
}
