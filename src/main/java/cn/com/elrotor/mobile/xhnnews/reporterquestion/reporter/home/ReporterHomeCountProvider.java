/*
 * Kotlin no-argument function that first tells the reporter home screen a page count was asked
 * for, then hands back a boxed count.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.home;

public final class ReporterHomeCountProvider implements kotlin.jvm.functions.Function0 {
    public ReporterHomeCountProvider() {}
    @Override
    public final Object invoke() {
        ReporterHomePageActivityCompose.onPageCountRequested();
        // fixed count of two
        return 2;
    }
    public ReporterHomeCountProvider(int i) {}
}
