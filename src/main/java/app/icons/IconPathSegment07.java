package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment07 {
    /**
     * Matches IconPathSegment04 but omits its final c call.
     */
    public static void appendSegment(
            PathBuilder p,
            float line1, float line2, float line3
    ) {
        p.s(line1);
        p.h(line2);
        p.s(line3);
    }
}
