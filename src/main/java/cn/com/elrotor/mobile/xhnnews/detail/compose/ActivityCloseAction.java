/*
 * Kotlin no-argument function that forwards a close request for the held activity to the static
 * onCloseAction and returns Unit, so Kotlin code can use it as a lambda.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityCloseAction implements Function0 {
    public final NewsDetailComposeActivity activity;

    public ActivityCloseAction(NewsDetailComposeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        NewsDetailComposeActivity.onCloseAction(this.activity);
        return Unit.INSTANCE;
    }
}
