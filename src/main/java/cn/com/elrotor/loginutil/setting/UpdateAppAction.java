package cn.com.elrotor.loginutil.setting;

import cn.com.elrotor.mobile.common.services.UpdateAppService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The activity and update service are captured at creation, so the update step can run later as a
 * Kotlin function.
 */
public final class UpdateAppAction implements Function0 {
    public final SettingActivityV3 activity;

    public final UpdateAppService updateService;

    public UpdateAppAction(SettingActivityV3 settingActivityV3, UpdateAppService updateAppService) {
        this.activity = settingActivityV3;
        this.updateService = updateAppService;
    }

    @Override
    public final Object invoke() {
        SettingActivityV3Kt.onUpdateApp(this.activity, this.updateService);
        return Unit.INSTANCE;
    }
}
