/*
 * Function0 whose every invoke returns the result of createInitialState() on
 * WitnessHomeComposableKt$WitnessHomeComposable$1$1$3, and which holds no state.
 */
package cn.com.elrotor.mobile.xhnmedia.mediacompose.witness;

import kotlin.jvm.functions.Function0;

/**
 * 委托给 WitnessHomeComposable 中的初始值 lambda。
 */
public final class WitnessHomeInitializer implements Function0 {

    public WitnessHomeInitializer() {
    }

    @Override
    public final Object invoke() {
        return WitnessHomeComposableKt$WitnessHomeComposable$1$1$3.createInitialState();
    }

    /**
     * The int argument is ignored, so this builds the same object as the no-argument constructor.
     */
    public WitnessHomeInitializer(int i) {
    }
}
