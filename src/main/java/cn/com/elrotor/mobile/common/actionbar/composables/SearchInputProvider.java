/*
 * Kotlin Function0 returning ActionBarSearchLayoutKt.searchInput(); nothing is cached, so each
 * invoke calls it again.
 */
package cn.com.elrotor.mobile.common.actionbar.composables;

public final class SearchInputProvider
        implements kotlin.jvm.functions.Function0 {
    public SearchInputProvider() {
    }

    public SearchInputProvider(int ignored) {
    }

    @Override
    public final Object invoke() {
        return ActionBarSearchLayoutKt.searchInput();
    }
}
