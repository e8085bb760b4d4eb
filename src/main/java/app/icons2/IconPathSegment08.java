package app.icons2;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment08 {
    /**
     * Changes the passed builder in place and ends with c().
     */
    public static void append(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.t(f);
        pathBuilder.g(f2);
        pathBuilder.t(f3);
        pathBuilder.g(f4);
        pathBuilder.c();
    }
}
