/*
 * Supplies the result of createInitialState on each invoke, as a Kotlin no-argument function.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus;

import kotlin.jvm.functions.Function0;

public final class FocusHorViewComposableSupplier implements Function0 {
    public FocusHorViewComposableSupplier() {}

    @Override
    public final Object invoke() {
        return XinHuNanHaoFocusHorViewComposableKt.createInitialState();
    }

    /**
     * The int argument is unused.
     */
    public FocusHorViewComposableSupplier(int i) {}
}
