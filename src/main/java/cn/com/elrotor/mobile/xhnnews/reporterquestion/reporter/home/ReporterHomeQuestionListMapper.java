/*
 * Kotlin one-argument function that casts its input to BaseComposableModel and maps it with
 * mapQuestionItem for the reporter home question list.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.home;

import cn.com.elrotor.composebase.mvvm.composablemodel.BaseComposableModel;

public final class ReporterHomeQuestionListMapper implements kotlin.jvm.functions.Function1 {
    public ReporterHomeQuestionListMapper() {}
    @Override
    public final Object invoke(Object p1) {
        return ReporterHomeQuestionListComposableKt.mapQuestionItem((BaseComposableModel) p1);
    }
    /**
     * The int argument is not read.
     */
    public ReporterHomeQuestionListMapper(int i) {}
}
