package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment65 {
    public static void appendSegment(
            PathBuilder p,
            float line1, float line2, float x, float y
    ) {
        // Like IconPathSegment79 but with h where that class calls g.
        p.h(line1);
        p.s(line2);
        p.c();
        p.k(x, y);
    }
}
