package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment10 {
    /**
     * Alters p in place; x and y sit between the line1 and line2 calls.
     */
    public static void appendSegment(
            PathBuilder p,
            float line1, float x, float y, float line2
    ) {
        p.s(line1);
        p.i(x, y);
        p.g(line2);
        p.c();
    }
}
