/*
 * Supplies JiaoYuHaoSearchActivity.createInitialState as a Kotlin no-argument function.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus.home;

import kotlin.jvm.functions.Function0;

public final class HomeSearchActivitySupplier implements Function0 {
    public HomeSearchActivitySupplier() {}

    @Override
    public final Object invoke() {
        return JiaoYuHaoSearchActivity.createInitialState();
    }

    /**
     * The int is ignored.
     */
    public HomeSearchActivitySupplier(int i) {}
}
