/*
 * Appends a relative x step horizontal1, a line to absolute y vertical, then another relative x
 * step horizontal2; the subpath stays open.
 */
package app.vector.glyph;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class GlyphStepG {
    public static void appendGlyphStepG(PathBuilder path, float horizontal1, float vertical, float horizontal2) {
        path.horizontalLineToRelative(horizontal1);
        path.verticalLineTo(vertical);
        path.horizontalLineToRelative(horizontal2);
    }
}
