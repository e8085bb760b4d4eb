/*
 * Returns the constant ComposableStatus.ON_RESUMED on every invoke, the same as
 * FocusResumedStatusProvider does.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus;

import cn.com.elrotor.composebase.mvvm.composablemodel.ComposableStatus;

import kotlin.jvm.functions.Function0;

public final class FocusResumedStatusSupplier implements Function0 {
    public FocusResumedStatusSupplier() {}

    @Override
    public final Object invoke() {
        return ComposableStatus.ON_RESUMED;
    }

    /**
     * The int parameter has no effect.
     */
    public FocusResumedStatusSupplier(int i) {}
}
