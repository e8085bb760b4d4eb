/*
 * Holds an activity and a detail view model captured at construction and calls bindDetail with
 * them on each run, like ReporterHomeDetailAction.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.home;

import cn.com.elrotor.mobile.xhnnews.reporterquestion.viewmodel.ReporterHomeDetailViewModel;

public final class ReporterHomeDetailBinder implements kotlin.jvm.functions.Function0 {
    public final ReporterHomePageActivityCompose activity;
    public final ReporterHomeDetailViewModel viewModel;
    /**
     * Both references are final, so every run binds the same pair.
     */
    public ReporterHomeDetailBinder(ReporterHomePageActivityCompose activity, ReporterHomeDetailViewModel viewModel) { this.activity = activity; this.viewModel = viewModel; }
    @Override
    public final Object invoke() {
        this.activity.bindDetail(this.viewModel);
        return kotlin.Unit.INSTANCE;
    }
}
