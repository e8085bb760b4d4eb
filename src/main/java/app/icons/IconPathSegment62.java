package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment62 {
    public static void appendSegment(
            PathBuilder p,
            float line1, float line2, float x, float y
    ) {
        // Like IconPathSegment68 with t and h swapped before c.
        p.t(line1);
        p.h(line2);
        p.c();
        p.k(x, y);
    }
}
