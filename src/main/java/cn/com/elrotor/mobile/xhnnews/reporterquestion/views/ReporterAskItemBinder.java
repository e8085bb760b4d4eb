/*
 * Kotlin two-argument function that casts the first argument to Integer and the second to
 * ReporterAskComponentItemData, then passes both, in that order, to bindItem.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.views;

import cn.com.elrotor.mobile.common.api.zimeitihao.ReporterAskComponentItemData;

public final class ReporterAskItemBinder implements kotlin.jvm.functions.Function2 {
    public ReporterAskItemBinder() {}
    @Override
    public final Object invoke(Object p1, Object p2) {
        return ReporterAskComponentComposableKt.bindItem((Integer) p1, (ReporterAskComponentItemData) p2);
    }
    public ReporterAskItemBinder(int i) {}
}
