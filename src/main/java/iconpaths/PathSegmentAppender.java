/*
 * Passes a PathBuilder and its four floats unchanged to IconPathSegment41.appendSegment.
 */
package iconpaths;

import androidx.compose.ui.graphics.vector.PathBuilder;
import app.icons.IconPathSegment41;

public final class PathSegmentAppender {
    public static void appendSegment(PathBuilder p, float line1, float line2, float line3, float line4) {
        IconPathSegment41.appendSegment(p, line1, line2, line3, line4);
    }
}
