package app.vector.glyph;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class GlyphCloseP {
    /**
     * Runs h, t, g, then c on the caller's builder.
     */
    public static void appendGlyphCloseP(PathBuilder path, float segment1, float segment2, float segment3) {
        path.h(segment1);
        path.t(segment2);
        path.g(segment3);
        path.c();
    }
}
