/*
 * Appends a relative x step of segment1, a relative y step of segment2 and a line to absolute x
 * segment3, then closes the current subpath.
 */
package app.vector.glyph;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class GlyphCloseP {
    public static void appendGlyphCloseP(PathBuilder path, float segment1, float segment2, float segment3) {
        path.horizontalLineToRelative(segment1);
        path.verticalLineToRelative(segment2);
        path.horizontalLineTo(segment3);
        path.close();
    }
}
