/*
 * Appends four relative steps alternating between x and y (v1, h1, v2, h2), then closes. With 2,
 * 3, -2, -3 the steps return to the start before close().
 */
package app.vector.glyph;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class GlyphZigzagM {
    public static void appendGlyphZigzagM(PathBuilder path, float v1, float h1, float v2, float h2) {
        path.horizontalLineToRelative(v1);
        path.verticalLineToRelative(h1);
        path.horizontalLineToRelative(v2);
        path.verticalLineToRelative(h2);
        path.close();
    }
}
