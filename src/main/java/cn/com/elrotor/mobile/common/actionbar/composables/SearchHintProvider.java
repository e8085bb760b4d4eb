/*
 * Kotlin Function0 returning ActionBarSearchLayoutKt.searchHint(); the value is fetched fresh on
 * every invoke call.
 */
package cn.com.elrotor.mobile.common.actionbar.composables;

public final class SearchHintProvider
        implements kotlin.jvm.functions.Function0 {
    public SearchHintProvider() {
    }

    public SearchHintProvider(int ignored) {
    }

    @Override
    public final Object invoke() {
        return ActionBarSearchLayoutKt.searchHint();
    }
}
