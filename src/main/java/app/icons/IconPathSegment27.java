package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment27 {
    public static void appendSegment(
            PathBuilder p,
            float line1, float line2, float line3, float line4
    ) {
        // Alternates t and g, each taking the next line argument in order.
        p.t(line1);
        p.g(line2);
        p.t(line3);
        p.g(line4);
    }
}
