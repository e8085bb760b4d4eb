/*
 * Exposes XinHuNanHaoFocusListActivity.createInitialState as a Kotlin no-argument function that is
 * called on each invoke.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus.list;

import kotlin.jvm.functions.Function0;

public final class FocusListActivitySupplier implements Function0 {
    public FocusListActivitySupplier() {}

    @Override
    public final Object invoke() {
        return XinHuNanHaoFocusListActivity.createInitialState();
    }

    public FocusListActivitySupplier(int i) {}
}
