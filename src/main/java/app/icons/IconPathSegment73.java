package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment73 {
    public static void appendSegment(
            PathBuilder p,
            float line, float x, float y
    ) {
        // Like IconPathSegment14 but the point goes to j rather than i.
        p.t(line);
        p.j(x, y);
        p.c();
    }
}
