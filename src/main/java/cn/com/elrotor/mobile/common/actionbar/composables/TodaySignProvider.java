/*
 * Kotlin Function0 returning ActionBarTodaySignKt.todaySign(); nothing is cached, so every invoke
 * calls it again.
 */
package cn.com.elrotor.mobile.common.actionbar.composables;

public final class TodaySignProvider
        implements kotlin.jvm.functions.Function0 {
    public TodaySignProvider() {
    }

    public TodaySignProvider(int ignored) {
    }

    @Override
    public final Object invoke() {
        return ActionBarTodaySignKt.todaySign();
    }
}
