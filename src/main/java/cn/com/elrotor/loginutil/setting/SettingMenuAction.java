/*
 * Kotlin function that calls the static NewSettingActivity.onMenuAction and returns Unit; the int
 * constructor ignores its argument.
 */
package cn.com.elrotor.loginutil.setting;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingMenuAction implements Function0 {
    public SettingMenuAction() {
    }

    @Override
    public final Object invoke() {
        NewSettingActivity.onMenuAction();
        return Unit.INSTANCE;
    }

    public SettingMenuAction(int i) {
    }
}
