/*
 * Kotlin one-argument function that casts its input to EntranceItemData and passes it to
 * mapEntrance, the mapping partner of ReporterAskEntranceFormatter.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.views;

import cn.com.elrotor.mobile.common.api.zimeitihao.EntranceItemData;

public final class ReporterAskEntranceMapper implements kotlin.jvm.functions.Function1 {
    public ReporterAskEntranceMapper() {}
    @Override
    public final Object invoke(Object p1) {
        return ReporterAskComponentComposableKt.mapEntrance((EntranceItemData) p1);
    }
    public ReporterAskEntranceMapper(int i) {}
}
