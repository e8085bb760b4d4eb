package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathStart80 {
    public static PathBuilder createPath(
            float startX,
            float startY,
            float x, float y, float line
    ) {
        // Fresh builder per call; like IconPathStart39 but g replaces t.
        PathBuilder p = new PathBuilder();
        p.k(startX, startY);
        p.i(x, y);
        p.g(line);
        return p;
    }
}
