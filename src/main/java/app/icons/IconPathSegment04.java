package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment04 {
    /**
     * Alters p in place; line1 and line3 both go to s.
     */
    public static void appendSegment(
            PathBuilder p,
            float line1, float line2, float line3
    ) {
        p.s(line1);
        p.h(line2);
        p.s(line3);
        p.c();
    }
}
