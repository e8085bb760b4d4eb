/*
 * Draws a run that alternates axes: vertically by line1, to absolute x line2, vertically by line3,
 * then to absolute x line4, without closing.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment27 {
    public static void appendSegment(
            PathBuilder p,
            float line1, float line2, float line3, float line4
    ) {
        p.verticalLineToRelative(line1);
        p.horizontalLineTo(line2);
        p.verticalLineToRelative(line3);
        p.horizontalLineTo(line4);
    }
}
