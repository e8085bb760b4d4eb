package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment02 {
    /**
     * Mutates p in place; a null p throws at the first call.
     */
    public static void appendSegment(
            PathBuilder p,
            float line1, float line2, float x, float y
    ) {
        p.h(line1);
        p.t(line2);
        p.j(x, y);
        p.c();
    }
}
