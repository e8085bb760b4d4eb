/*
 * Kotlin no-argument callback that closes the reporter home activity it holds by calling its
 * finish method each time it is invoked.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.home;

public final class ReporterHomeFinishAction implements kotlin.jvm.functions.Function0 {
    public final ReporterHomePageActivityCompose activity;
    public ReporterHomeFinishAction(ReporterHomePageActivityCompose activity) { this.activity = activity; }
    @Override
    public final Object invoke() {
        this.activity.finish();
        return kotlin.Unit.INSTANCE;
    }
}
