/*
 * Creates a fresh builder at (param1, param2) with a single horizontal line to absolute x=param3
 * at the same y; for example, starting at (2, 4) with 10 ends the pen at (10, 4).
 */
package app.icons.shapesB;

import androidx.compose.ui.graphics.StrokeCap;
import androidx.compose.ui.graphics.StrokeJoin;
import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathFactoryStrokeCapJoinLine {
    public static PathBuilder createPath(StrokeCap.Companion companion, StrokeJoin.Companion companion2,
            float param1, float param2, float param3) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(param1, param2);
        builder.horizontalLineTo(param3);
        return builder;
    }
}
