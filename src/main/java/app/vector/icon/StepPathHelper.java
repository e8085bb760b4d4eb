package app.vector.icon;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class StepPathHelper {
    /**
     * Runs h, s, g, t in that order; the builder is mutated, not copied.
     */
    public static void appendStepPath(PathBuilder path, float segment1, float segment2, float segment3, float segment4) {
        path.h(segment1);
        path.s(segment2);
        path.g(segment3);
        path.t(segment4);
    }
}
