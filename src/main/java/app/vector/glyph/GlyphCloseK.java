package app.vector.glyph;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class GlyphCloseK {
    /**
     * Starts with i and ends with c; vertical feeds s, horizontal feeds g.
     */
    public static void appendGlyphCloseK(PathBuilder path, float arcX, float arcY, float vertical, float horizontal) {
        path.i(arcX, arcY);
        path.s(vertical);
        path.g(horizontal);
        path.c();
    }
}
