package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Starts a subpath at (param1, param2), draws vertically to absolute y=param3, then steps
 * horizontally by param4 from there.
 */
public final class PathAppenderMoveVerticalHorizontal {
    public static void appendPath(PathBuilder builder, float param1, float param2, float param3, float param4) {
        builder.moveTo(param1, param2);
        builder.verticalLineTo(param3);
        builder.horizontalLineToRelative(param4);
    }
}
