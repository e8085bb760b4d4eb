/*
 * Kotlin one-argument function that casts its argument to Boolean and returns
 * ReporterHomePageActivityCompose.mapFlag of it; a non-Boolean argument throws ClassCastException.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.home;

public final class ReporterHomeBooleanMapper implements kotlin.jvm.functions.Function1 {
    public ReporterHomeBooleanMapper() {}
    @Override
    public final Object invoke(Object p1) {
        return ReporterHomePageActivityCompose.mapFlag((Boolean) p1);
    }
    public ReporterHomeBooleanMapper(int i) {}
}
