/*
 * Closes the current subpath, starts another at (f, f2), moves vertically by f3 and then to x=f4.
 */
package app.icons2;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment23 {
    public static void append(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.close();
        pathBuilder.moveTo(f, f2);
        pathBuilder.verticalLineToRelative(f3);
        pathBuilder.horizontalLineTo(f4);
    }
}
