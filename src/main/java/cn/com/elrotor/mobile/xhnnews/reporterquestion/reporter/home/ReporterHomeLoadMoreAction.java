/*
 * Kotlin no-argument callback that asks the held composable model to load its next page on each
 * run; the callback keeps no page number of its own.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.home;

public final class ReporterHomeLoadMoreAction implements kotlin.jvm.functions.Function0 {
    public final cn.com.elrotor.composebase.mvvm.composablemodel.MvvmBaseComposableModel model;
    public ReporterHomeLoadMoreAction(cn.com.elrotor.composebase.mvvm.composablemodel.MvvmBaseComposableModel model) { this.model = model; }
    @Override
    public final Object invoke() {
        this.model.loadNextPage();
        return kotlin.Unit.INSTANCE;
    }
}
