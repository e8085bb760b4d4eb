/*
 * Kotlin Function0 returning ActionBarSearchLayoutKt.searchLayoutTrailing(), paired with
 * SearchLayoutLeadingSupplier for the leading part; each invoke calls it afresh.
 */
package cn.com.elrotor.mobile.common.actionbar.composables;

public final class SearchLayoutTrailingSupplier
        implements kotlin.jvm.functions.Function0 {
    public SearchLayoutTrailingSupplier() {
    }

    public SearchLayoutTrailingSupplier(int ignored) {
    }

    @Override
    public final Object invoke() {
        return ActionBarSearchLayoutKt.searchLayoutTrailing();
    }
}
