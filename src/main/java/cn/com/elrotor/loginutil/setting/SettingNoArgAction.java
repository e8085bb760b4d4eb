/*
 * Kotlin function that calls the static NewSettingActivity.onSettingAction and returns Unit; the
 * int constructor ignores its argument.
 */
package cn.com.elrotor.loginutil.setting;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingNoArgAction implements Function0 {
    public SettingNoArgAction() {
    }

    @Override
    public final Object invoke() {
        NewSettingActivity.onSettingAction();
        return Unit.INSTANCE;
    }

    public SettingNoArgAction(int i) {
    }
}
