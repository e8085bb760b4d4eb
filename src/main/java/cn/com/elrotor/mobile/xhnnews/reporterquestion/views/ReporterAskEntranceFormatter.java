/*
 * Kotlin one-argument function that casts its input to EntranceItemData and returns formatEntrance
 * of it; any other type throws ClassCastException.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.views;

import cn.com.elrotor.mobile.common.api.zimeitihao.EntranceItemData;

public final class ReporterAskEntranceFormatter implements kotlin.jvm.functions.Function1 {
    public ReporterAskEntranceFormatter() {}
    @Override
    public final Object invoke(Object p1) {
        return ReporterAskComponentComposableKt.formatEntrance((EntranceItemData) p1);
    }
    public ReporterAskEntranceFormatter(int i) {}
}
