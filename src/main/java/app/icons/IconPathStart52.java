/*
 * Creates a PathBuilder at (startX, startY), draws by offset (x, y), then horizontally by line,
 * ending at (startX + x + line, startY + y).
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathStart52 {
    public static PathBuilder createPath(
            float startX,
            float startY,
            float x, float y, float line
    ) {
        PathBuilder p = new PathBuilder();
        p.moveTo(startX, startY);
        p.lineToRelative(x, y);
        p.horizontalLineToRelative(line);
        return p;
    }
}
