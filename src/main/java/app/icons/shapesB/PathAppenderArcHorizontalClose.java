/*
 * Adds an absolute line to (param1, param2) and a horizontal step of param3, then closes the
 * subpath back to its start.
 */
package app.icons.shapesB;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppenderArcHorizontalClose {
    public static void appendPath(PathBuilder builder, float param1, float param2, float param3) {
        builder.lineTo(param1, param2);
        builder.horizontalLineToRelative(param3);
        builder.close();
    }
}
