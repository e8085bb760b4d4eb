/*
 * Kotlin Function0 returning ActionBarSearchLayoutKt.searchLayoutLeading(), paired with
 * SearchLayoutTrailingSupplier for the trailing part; each invoke calls it afresh.
 */
package cn.com.elrotor.mobile.common.actionbar.composables;

public final class SearchLayoutLeadingSupplier
        implements kotlin.jvm.functions.Function0 {
    public SearchLayoutLeadingSupplier() {
    }

    public SearchLayoutLeadingSupplier(int ignored) {
    }

    @Override
    public final Object invoke() {
        return ActionBarSearchLayoutKt.searchLayoutLeading();
    }
}
