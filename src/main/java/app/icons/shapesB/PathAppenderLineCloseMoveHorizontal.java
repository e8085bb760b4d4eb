package app.icons.shapesB;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Draws to absolute x=param1 and closes the subpath, then begins a new one at (param2, param3)
 * with a horizontal step of param4.
 */
public final class PathAppenderLineCloseMoveHorizontal {
    public static void appendPath(PathBuilder builder, float param1, float param2, float param3, float param4) {
        builder.horizontalLineTo(param1);
        builder.close();
        builder.moveTo(param2, param3);
        builder.horizontalLineToRelative(param4);
    }
}
