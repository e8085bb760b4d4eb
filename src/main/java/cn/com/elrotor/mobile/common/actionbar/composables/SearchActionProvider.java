/*
 * Kotlin Function0 returning ActionBarSearchLayoutKt.searchAction(), one of several suppliers
 * drawing on the search layout functions.
 */
package cn.com.elrotor.mobile.common.actionbar.composables;

public final class SearchActionProvider
        implements kotlin.jvm.functions.Function0 {
    public SearchActionProvider() {
    }

    public SearchActionProvider(int ignored) {
    }

    @Override
    public final Object invoke() {
        return ActionBarSearchLayoutKt.searchAction();
    }
}
