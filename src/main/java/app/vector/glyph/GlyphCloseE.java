/*
 * Appends to an existing path a relative line by (arcX, arcY) and a relative horizontal step, then
 * close() returns to the subpath start.
 */
package app.vector.glyph;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class GlyphCloseE {
    public static void appendGlyphCloseE(PathBuilder path, float arcX, float arcY, float horizontal) {
        path.lineToRelative(arcX, arcY);
        path.horizontalLineToRelative(horizontal);
        path.close();
    }
}
