/*
 * Kotlin no-argument callback for use as a () -> Unit lambda: each invoke runs
 * ActionBarAvatarKt.onAvatarClick, then returns Unit.
 */
package cn.com.elrotor.mobile.common.actionbar.composables;

public final class AvatarClickAction
        implements kotlin.jvm.functions.Function0 {
    public AvatarClickAction() {
    }

    public AvatarClickAction(int ignored) {
    }

    @Override
    public final Object invoke() {
        ActionBarAvatarKt.onAvatarClick();
        return kotlin.Unit.INSTANCE;
    }
}
