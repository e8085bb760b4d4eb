/*
 * Kotlin no-argument callback that refreshes the report list view model it holds, issuing one
 * refresh call per run.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.list;

public final class ReportListRefreshAction implements kotlin.jvm.functions.Function0 {
    public final ReportListViewModel viewModel;
    public ReportListRefreshAction(ReportListViewModel viewModel) { this.viewModel = viewModel; }
    @Override
    public final Object invoke() {
        this.viewModel.refresh();
        return kotlin.Unit.INSTANCE;
    }
}
