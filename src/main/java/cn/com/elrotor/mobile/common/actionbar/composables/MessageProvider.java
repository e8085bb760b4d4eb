/*
 * Kotlin Function0 returning ActionBarMessageKt.message(); the value is recomputed on each invoke,
 * never cached.
 */
package cn.com.elrotor.mobile.common.actionbar.composables;

public final class MessageProvider
        implements kotlin.jvm.functions.Function0 {
    public MessageProvider() {
    }

    public MessageProvider(int ignored) {
    }

    @Override
    public final Object invoke() {
        return ActionBarMessageKt.message();
    }
}
