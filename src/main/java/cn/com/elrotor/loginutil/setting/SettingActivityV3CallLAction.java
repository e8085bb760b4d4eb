package cn.com.elrotor.loginutil.setting;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kotlin Function0 adapter that runs NewSettingActivity.handleSettingCallback.
 */
public final class SettingActivityV3CallLAction implements Function0 {
    public SettingActivityV3CallLAction() {
    }

    @Override
    public final Object invoke() {
        NewSettingActivity.handleSettingCallback();
        // Function0 must return a value, so Unit is returned.
        return Unit.INSTANCE;
    }
}
