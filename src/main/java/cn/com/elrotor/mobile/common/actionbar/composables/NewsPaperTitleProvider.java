/*
 * Kotlin Function0 returning ActionBarNewsPaperKt.newsPaperTitle(), the companion of
 * NewsPaperProvider; each invoke calls it again.
 */
package cn.com.elrotor.mobile.common.actionbar.composables;

public final class NewsPaperTitleProvider
        implements kotlin.jvm.functions.Function0 {
    public NewsPaperTitleProvider() {
    }

    public NewsPaperTitleProvider(int ignored) {
    }

    @Override
    public final Object invoke() {
        return ActionBarNewsPaperKt.newsPaperTitle();
    }
}
