package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment56 {
    public static void appendSegment(
            PathBuilder p,
            float line1, float line2, float line3, float line4
    ) {
        // Four line values are consumed in order, then c; nothing is returned.
        p.h(line1);
        p.t(line2);
        p.g(line3);
        p.s(line4);
        p.c();
    }
}
