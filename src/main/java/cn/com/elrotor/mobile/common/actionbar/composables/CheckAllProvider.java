/*
 * Kotlin Function0 returning whatever ActionBarCheckAllKt.checkAll produces; nothing is cached, so
 * each invoke calls it again.
 */
package cn.com.elrotor.mobile.common.actionbar.composables;

public final class CheckAllProvider
        implements kotlin.jvm.functions.Function0 {
    public CheckAllProvider() {
    }

    public CheckAllProvider(int ignored) {
    }

    @Override
    public final Object invoke() {
        return ActionBarCheckAllKt.checkAll();
    }
}
