package cn.com.elrotor.mobile.wxhn.splash.tasks;

import androidx.compose.runtime.MutableState;

import cn.com.elrotor.composebase.splashactivity.SplashViewModel;

/**
 * The exit button of the signature mismatch dialog: the dialog closes and the app stops, so the
 * call never returns normally.
 */
public final class AppSignatureExitAction {
    private AppSignatureExitAction() {
    }

    public static Void onSectionAction(MutableState dialogState, SplashViewModel splashViewModel) {
        return AppSignatureVerificationComposableKt.onVerificationAction(dialogState, splashViewModel);
    }
}
