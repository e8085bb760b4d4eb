package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment51 {
    public static void appendSegment(
            PathBuilder p,
            float line1, float line2, float line3
    ) {
        // Same calls as IconPathSegment53 but g replaces h.
        p.t(line1);
        p.g(line2);
        p.s(line3);
        p.c();
    }
}
