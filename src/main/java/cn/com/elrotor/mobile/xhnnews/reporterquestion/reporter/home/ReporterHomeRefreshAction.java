/*
 * Kotlin no-argument callback that calls refresh on the composable model given at construction;
 * ReporterHomeLoadMoreAction holds the same model type but loads the next page instead.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.home;

public final class ReporterHomeRefreshAction implements kotlin.jvm.functions.Function0 {
    public final cn.com.elrotor.composebase.mvvm.composablemodel.MvvmBaseComposableModel model;
    public ReporterHomeRefreshAction(cn.com.elrotor.composebase.mvvm.composablemodel.MvvmBaseComposableModel model) { this.model = model; }
    @Override
    public final Object invoke() {
        this.model.refresh();
        return kotlin.Unit.INSTANCE;
    }
}
