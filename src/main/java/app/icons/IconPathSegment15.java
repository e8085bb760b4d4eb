package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment15 {
    public static void appendSegment(
            PathBuilder p,
            float x, float y, float line
    ) {
        // Calls i and s in the reverse order of IconPathSegment74.
        p.i(x, y);
        p.s(line);
        p.c();
    }
}
