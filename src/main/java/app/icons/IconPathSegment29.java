package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment29 {
    public static void appendSegment(
            PathBuilder p,
            float x, float y, float line1, float line2
    ) {
        // Like IconPathSegment54 with t and h swapped after k.
        p.c();
        p.k(x, y);
        p.t(line1);
        p.h(line2);
    }
}
