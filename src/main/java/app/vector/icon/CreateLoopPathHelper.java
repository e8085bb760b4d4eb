/*
 * Starts at (sx, sy), goes to absolute y topLeft and then to absolute x bottomRight, then shifts y
 * by endBottom, leaving the path open. With 0, 0, 5, 8, -5 the points are (0,5), (8,5), (8,0).
 */
package app.vector.icon;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class CreateLoopPathHelper {
    public static PathBuilder createLoopPath(float sx, float sy, float topLeft, float bottomRight, float endBottom) {
        PathBuilder path = new PathBuilder();
        path.moveTo(sx, sy);
        path.verticalLineTo(topLeft);
        path.horizontalLineTo(bottomRight);
        path.verticalLineToRelative(endBottom);
        return path;
    }
}
