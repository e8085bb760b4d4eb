/*
 * Adds to the caller's builder an absolute line to (param1, param2), then a relative vertical step
 * and a relative horizontal step, and closes the subpath.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppenderArcCurveHorizontalClose {
    public static void appendPath(PathBuilder builder, float param1, float param2, float param3, float param4) {
        builder.lineTo(param1, param2);
        builder.verticalLineToRelative(param3);
        builder.horizontalLineToRelative(param4);
        builder.close();
    }
}
