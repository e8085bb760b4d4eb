package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment61 {
    public static void appendSegment(
            PathBuilder p,
            float line1, float line2, float line3, float line4
    ) {
        // s and h alternate; line1 and line3 go to s, line2 and line4 to h.
        p.s(line1);
        p.h(line2);
        p.s(line3);
        p.h(line4);
    }
}
