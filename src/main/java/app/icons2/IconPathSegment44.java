/*
 * Extends a path by the offset (f, f2), then to absolute y=f3 and absolute x=f4, without closing.
 */
package app.icons2;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment44 {
    public static void append(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.lineToRelative(f, f2);
        pathBuilder.verticalLineTo(f3);
        pathBuilder.horizontalLineTo(f4);
    }
}
