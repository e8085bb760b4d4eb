/*
 * Kotlin no-argument function that, on each call, returns the value currently held by the model's
 * data field rather than a captured snapshot.
 */
package cn.com.elrotor.mobile.xhnnews.iyuetang;

import kotlin.jvm.functions.Function0;

public final class IYuetangShitingSupplier implements Function0 {
    public final IYuetangShitingComposableModel model;

    public IYuetangShitingSupplier(IYuetangShitingComposableModel model) {
        this.model = model;
    }

    @Override
    public final Object invoke() {
        return this.model.data.getValue();
    }
}
