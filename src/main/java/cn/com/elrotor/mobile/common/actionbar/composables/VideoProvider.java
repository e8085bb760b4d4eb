/*
 * Kotlin Function0 returning ActionBarVideoKt.video(); the value is recomputed on every invoke,
 * never cached.
 */
package cn.com.elrotor.mobile.common.actionbar.composables;

public final class VideoProvider
        implements kotlin.jvm.functions.Function0 {
    public VideoProvider() {
    }

    public VideoProvider(int ignored) {
    }

    @Override
    public final Object invoke() {
        return ActionBarVideoKt.video();
    }
}
