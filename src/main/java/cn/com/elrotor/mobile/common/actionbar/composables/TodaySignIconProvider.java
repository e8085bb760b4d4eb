/*
 * Kotlin Function0 returning ActionBarTodaySignKt.todaySignIcon(); the value is fetched anew on
 * every invoke.
 */
package cn.com.elrotor.mobile.common.actionbar.composables;

public final class TodaySignIconProvider
        implements kotlin.jvm.functions.Function0 {
    public TodaySignIconProvider() {
    }

    public TodaySignIconProvider(int ignored) {
    }

    @Override
    public final Object invoke() {
        return ActionBarTodaySignKt.todaySignIcon();
    }
}
