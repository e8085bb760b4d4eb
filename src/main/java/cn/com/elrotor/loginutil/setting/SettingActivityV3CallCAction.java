/*
 * A Kotlin no-argument function that opens the about page by calling
 * NewSettingActivity.handleSettingAction, then returns Unit. It needs no activity instance.
 */
package cn.com.elrotor.loginutil.setting;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kotlin Function0 adapter that runs NewSettingActivity.handleSettingAction.
 */
public final class SettingActivityV3CallCAction implements Function0 {
    public SettingActivityV3CallCAction() {
    }

    @Override
    public final Object invoke() {
        NewSettingActivity.handleSettingAction();
        return Unit.INSTANCE;
    }
}
