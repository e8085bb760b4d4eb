/*
 * Closes the current subpath, starts another at absolute (x, y), draws to absolute x line1, then
 * vertically by line2.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment60 {
    public static void appendSegment(
            PathBuilder p,
            float x, float y, float line1, float line2
    ) {
        p.close();
        p.moveTo(x, y);
        p.horizontalLineTo(line1);
        p.verticalLineToRelative(line2);
    }
}
