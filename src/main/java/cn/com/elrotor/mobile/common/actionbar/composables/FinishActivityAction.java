/*
 * Kotlin callback bound to one activity, given at construction: each invoke calls finish() on that
 * activity and returns Unit, so it can be passed where a close action is expected.
 */
package cn.com.elrotor.mobile.common.actionbar.composables;

public final class FinishActivityAction
        implements kotlin.jvm.functions.Function0 {
    public final android.app.Activity activity;

    public FinishActivityAction(android.app.Activity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.finish();
        return kotlin.Unit.INSTANCE;
    }
}
