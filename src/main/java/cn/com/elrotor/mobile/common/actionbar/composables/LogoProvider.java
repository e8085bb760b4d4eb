/*
 * Kotlin Function0 returning ActionBarImageLogoKt.imageLogo(); the value is fetched anew on every
 * invoke.
 */
package cn.com.elrotor.mobile.common.actionbar.composables;

public final class LogoProvider
        implements kotlin.jvm.functions.Function0 {
    public LogoProvider() {
    }

    public LogoProvider(int ignored) {
    }

    @Override
    public final Object invoke() {
        return ActionBarImageLogoKt.imageLogo();
    }
}
