/*
 * Appends four alternating axis-aligned segments: to absolute y horizontal1, along x by vertical1,
 * to absolute y horizontal2, then to absolute x vertical2. Nothing is closed.
 */
package app.vector.glyph;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class GlyphWaveA {
    public static void appendGlyphWaveA(PathBuilder path, float horizontal1, float vertical1, float horizontal2, float vertical2) {
        path.verticalLineTo(horizontal1);
        path.horizontalLineToRelative(vertical1);
        path.verticalLineTo(horizontal2);
        path.horizontalLineTo(vertical2);
    }
}
