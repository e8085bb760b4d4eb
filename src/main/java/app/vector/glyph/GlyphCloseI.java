/*
 * Appends a relative vertical step of x and a line to the absolute x coordinate y, then closes the
 * current subpath.
 */
package app.vector.glyph;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class GlyphCloseI {
    public static void appendGlyphCloseI(PathBuilder path, float x, float y) {
        path.verticalLineToRelative(x);
        path.horizontalLineTo(y);
        path.close();
    }
}
