/*
 * Kotlin no-argument callback that, like AvatarClickAction, runs ActionBarAvatarKt.onAvatarClick
 * on each invoke and then returns Unit.
 */
package cn.com.elrotor.mobile.common.actionbar.composables;

public final class AvatarResetAction
        implements kotlin.jvm.functions.Function0 {
    public AvatarResetAction() {
    }

    public AvatarResetAction(int ignored) {
    }

    @Override
    public final Object invoke() {
        ActionBarAvatarKt.onAvatarClick();
        return kotlin.Unit.INSTANCE;
    }
}
