/*
 * Adds relative horizontal, vertical and horizontal steps of param1, param2 and param3, then
 * closes the subpath so the last edge returns to its start.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppenderHorizontalCurveHorizontalClose {
    public static void appendPath(PathBuilder builder, float param1, float param2, float param3) {
        builder.horizontalLineToRelative(param1);
        builder.verticalLineToRelative(param2);
        builder.horizontalLineToRelative(param3);
        builder.close();
    }
}
