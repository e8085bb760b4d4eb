/*
 * Adds a relative line by (param1, param2), then a vertical line to absolute y=param3, then a
 * horizontal step of param4.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAppenderCurveVerticalHorizontal {
    public static void appendPath(PathBuilder builder, float param1, float param2, float param3, float param4) {
        builder.lineToRelative(param1, param2);
        builder.verticalLineTo(param3);
        builder.horizontalLineToRelative(param4);
    }
}
