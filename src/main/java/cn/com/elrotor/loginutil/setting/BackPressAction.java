/*
 * A Kotlin no-argument function that calls the held activity's onBackPressed when invoked and
 * returns Unit, so back navigation can be passed as a callback.
 */
package cn.com.elrotor.loginutil.setting;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackPressAction implements Function0 {
    public final NewSettingActivity activity;

    public BackPressAction(NewSettingActivity newSettingActivity) {
        this.activity = newSettingActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.onBackPressed();
        return Unit.INSTANCE;
    }
}
