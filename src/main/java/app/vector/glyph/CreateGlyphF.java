package app.vector.glyph;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class CreateGlyphF {
    /**
     * Only creator in this package ending with c; returns a fresh builder each call.
     */
    public static PathBuilder createGlyphF(float moveX, float moveY, float horizontal1, float vertical, float horizontal2) {
        PathBuilder path = new PathBuilder();
        path.k(moveX, moveY);
        path.h(horizontal1);
        path.t(vertical);
        path.g(horizontal2);
        path.c();
        return path;
    }
}
