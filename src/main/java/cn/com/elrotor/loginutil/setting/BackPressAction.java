package cn.com.elrotor.loginutil.setting;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackPressAction implements Function0 {
    public final SettingActivityV3 activity;

    public BackPressAction(SettingActivityV3 settingActivityV3) {
        this.activity = settingActivityV3;
    }

    /**
     * This lets code that expects a Kotlin function trigger the activity's back navigation.
     */
    @Override
    public final Object invoke() {
        this.activity.onBackPressed();
        return Unit.INSTANCE;
    }
}
