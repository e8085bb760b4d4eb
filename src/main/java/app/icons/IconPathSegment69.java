package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment69 {
    public static void appendSegment(
            PathBuilder p,
            float line1, float line2, float line3, float line4
    ) {
        // Four line values go out in order, and c follows the last one.
        p.g(line1);
        p.t(line2);
        p.h(line3);
        p.s(line4);
        p.c();
    }
}
