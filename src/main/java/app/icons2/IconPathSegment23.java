package app.icons2;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconPathSegment23 {
    /**
     * c() runs on the passed builder before k receives f and f2.
     */
    public static void append(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.c();
        pathBuilder.k(f, f2);
        pathBuilder.t(f3);
        pathBuilder.g(f4);
    }
}
