package cn.com.elrotor.mobile.wxhn.splash.tasks;

import android.os.Process;

import kotlin.Unit;

/**
 * The disagree action of the privacy agreement: without consent the app does not run, so the
 * process ends.
 */
public final class PrivacyDisagreeAction {
    private PrivacyDisagreeAction() {
    }

    public static Object onPrivacyAction() {
        Process.killProcess(Process.myPid());
        return Unit.INSTANCE;
    }
}
