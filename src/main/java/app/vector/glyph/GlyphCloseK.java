/*
 * Appends a line to the absolute point (arcX, arcY), then lines to absolute y vertical and
 * absolute x horizontal, and closes the subpath.
 */
package app.vector.glyph;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class GlyphCloseK {
    public static void appendGlyphCloseK(PathBuilder path, float arcX, float arcY, float vertical, float horizontal) {
        path.lineTo(arcX, arcY);
        path.verticalLineTo(vertical);
        path.horizontalLineTo(horizontal);
        path.close();
    }
}
