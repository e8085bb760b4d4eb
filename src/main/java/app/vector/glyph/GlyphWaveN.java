/*
 * Appends absolute moves to x startX and then to y startY, followed by relative steps of controlX
 * along x and controlY along y, leaving the subpath open.
 */
package app.vector.glyph;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class GlyphWaveN {
    public static void appendGlyphWaveN(PathBuilder path, float startX, float startY, float controlX, float controlY) {
        path.horizontalLineTo(startX);
        path.verticalLineTo(startY);
        path.horizontalLineToRelative(controlX);
        path.verticalLineToRelative(controlY);
    }
}
