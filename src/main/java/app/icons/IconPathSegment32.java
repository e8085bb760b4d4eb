package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment32 {
    public static void appendSegment(
            PathBuilder p,
            float line1, float line2, float line3, float line4
    ) {
        // h is called twice, with line2 and then line4; p mutates in place.
        p.t(line1);
        p.h(line2);
        p.s(line3);
        p.h(line4);
    }
}
