/*
 * Appends three straight segments without closing: a relative x step startX, a line to absolute y
 * startY, then a relative line by (controlX, controlY).
 */
package app.vector.glyph;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class GlyphCurveJ {
    public static void appendGlyphCurveJ(PathBuilder path, float startX, float startY, float controlX, float controlY) {
        path.horizontalLineToRelative(startX);
        path.verticalLineTo(startY);
        path.lineToRelative(controlX, controlY);
    }
}
