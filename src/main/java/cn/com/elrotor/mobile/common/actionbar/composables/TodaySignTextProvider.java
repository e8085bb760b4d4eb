/*
 * Kotlin Function0 returning ActionBarTodaySignKt.todaySignText(); the text is fetched fresh on
 * each invoke call.
 */
package cn.com.elrotor.mobile.common.actionbar.composables;

public final class TodaySignTextProvider
        implements kotlin.jvm.functions.Function0 {
    public TodaySignTextProvider() {
    }

    public TodaySignTextProvider(int ignored) {
    }

    @Override
    public final Object invoke() {
        return ActionBarTodaySignKt.todaySignText();
    }
}
