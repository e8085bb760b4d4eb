package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment66 {
    public static void appendSegment(
            PathBuilder p,
            float line1, float line2, float line3, float line4
    ) {
        // Like IconPathSegment27 but s replaces the second t.
        p.t(line1);
        p.g(line2);
        p.s(line3);
        p.g(line4);
    }
}
