package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathStart40 {
    public static PathBuilder createPath(
            float startX,
            float startY,
            float line1, float line2, float line3
    ) {
        // New builder on each call; same order as IconPathStart72, but g comes last.
        PathBuilder p = new PathBuilder();
        p.k(startX, startY);
        p.h(line1);
        p.t(line2);
        p.g(line3);
        return p;
    }
}
