/*
 * Kotlin Function0 returning ActionBarNewsPaperKt.newsPaper(); nothing is stored, so every invoke
 * calls it again.
 */
package cn.com.elrotor.mobile.common.actionbar.composables;

public final class NewsPaperProvider
        implements kotlin.jvm.functions.Function0 {
    public NewsPaperProvider() {
    }

    public NewsPaperProvider(int ignored) {
    }

    @Override
    public final Object invoke() {
        return ActionBarNewsPaperKt.newsPaper();
    }
}
