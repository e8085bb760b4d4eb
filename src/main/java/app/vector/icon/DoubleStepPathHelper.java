package app.vector.icon;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class DoubleStepPathHelper {
    /**
     * Like StepPathHelper except the third call is h instead of g.
     */
    public static void appendDoubleStepPath(PathBuilder path, float segment1, float segment2, float segment3, float segment4) {
        path.h(segment1);
        path.s(segment2);
        path.h(segment3);
        path.t(segment4);
    }
}
