/*
 * Wraps MainPageKt.onBottomBarPositioned as a Kotlin Function1, forwarding the LayoutCoordinates
 * and returning its result unchanged.
 */
package cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage;

import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.jvm.functions.Function1;

public final class LayoutCoordinatesLambda implements Function1 {
    public LayoutCoordinatesLambda() {}

    @Override
    public final Object invoke(Object coordinates) {
        return MainPageKt.onBottomBarPositioned((LayoutCoordinates) coordinates);
    }

    /**
     * Ignores its int argument, same as the no-argument constructor.
     */
    public LayoutCoordinatesLambda(int i) {}
}
