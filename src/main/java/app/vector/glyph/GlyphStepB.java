/*
 * Appends three open segments from the current point: y changes by horizontal, x goes to absolute
 * vertical1, then y changes by vertical2.
 */
package app.vector.glyph;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class GlyphStepB {
    public static void appendGlyphStepB(PathBuilder path, float horizontal, float vertical1, float vertical2) {
        path.verticalLineToRelative(horizontal);
        path.horizontalLineTo(vertical1);
        path.verticalLineToRelative(vertical2);
    }
}
