/*
 * Exposes XinHuNanHaoFocusHomeActivity.createInitialState as a Kotlin no-argument function and
 * calls it again on each invoke.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus.home;

import kotlin.jvm.functions.Function0;

public final class HomeActivitySupplier implements Function0 {
    public HomeActivitySupplier() {}

    @Override
    public final Object invoke() {
        return XinHuNanHaoFocusHomeActivity.createInitialState();
    }

    /**
     * The int is ignored.
     */
    public HomeActivitySupplier(int i) {}
}
