/*
 * Adds vertical, horizontal and vertical lines to absolute coordinates param1, param2 and param3,
 * then closes the subpath back to its start.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppenderLineClose {
    public static void appendPath(PathBuilder builder, float param1, float param2, float param3) {
        builder.verticalLineTo(param1);
        builder.horizontalLineTo(param2);
        builder.verticalLineTo(param3);
        builder.close();
    }
}
