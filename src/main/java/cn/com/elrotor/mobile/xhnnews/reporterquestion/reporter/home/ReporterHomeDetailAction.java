/*
 * Kotlin no-argument callback that binds a captured detail view model to the reporter home
 * activity by calling bindDetail when it runs.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.home;

import cn.com.elrotor.mobile.xhnnews.reporterquestion.viewmodel.ReporterHomeDetailViewModel;

public final class ReporterHomeDetailAction implements kotlin.jvm.functions.Function0 {
    public final ReporterHomePageActivityCompose activity;
    public final ReporterHomeDetailViewModel viewModel;
    public ReporterHomeDetailAction(ReporterHomePageActivityCompose activity, ReporterHomeDetailViewModel viewModel) { this.activity = activity; this.viewModel = viewModel; }
    @Override
    public final Object invoke() {
        this.activity.bindDetail(this.viewModel);
        // Unit.INSTANCE is the result Kotlin expects from a callback typed to return Unit.
        return kotlin.Unit.INSTANCE;
    }
}
