package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathStart19 {
    public static PathBuilder createPath(
            float startX,
            float startY,
            float line, float x, float y
    ) {
        // Fresh builder per call; same calls as IconPathStart20, but h replaces s.
        PathBuilder p = new PathBuilder();
        p.moveTo(startX, startY);
        p.horizontalLineToRelative(line);
        p.lineToRelative(x, y);
        return p;
    }
}
