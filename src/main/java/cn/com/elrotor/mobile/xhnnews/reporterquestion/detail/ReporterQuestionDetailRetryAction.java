/*
 * Adapts a Kotlin no-argument callback so that running it opens the image preview at the position
 * fixed when the callback was built.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.detail;

public final class ReporterQuestionDetailRetryAction implements kotlin.jvm.functions.Function0 {
    public final ReporterQuestionDetailActivity activity;
    public final int position;
    public ReporterQuestionDetailRetryAction(ReporterQuestionDetailActivity activity, int position) { this.activity = activity; this.position = position; }
    @Override
    public final Object invoke() {
        this.activity.openImagePreview(this.position);
        // Kotlin callers of a Unit-returning lambda get Unit.INSTANCE back rather than null.
        return kotlin.Unit.INSTANCE;
    }
}
