package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment38 {
    public static void appendSegment(
            PathBuilder p,
            float line1, float line2, float line3
    ) {
        // t is called twice, around h, before c; p is modified in place.
        p.t(line1);
        p.h(line2);
        p.t(line3);
        p.c();
    }
}
