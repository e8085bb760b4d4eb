/*
 * Kotlin function that passes its held activity and UpdateAppService to the static
 * NewSettingActivity.checkForUpdate, so an update check can be deferred as a callback. It returns
 * Unit.
 */
package cn.com.elrotor.loginutil.setting;

import cn.com.elrotor.mobile.common.services.UpdateAppService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UpdateAppAction implements Function0 {
    public final NewSettingActivity activity;

    public final UpdateAppService updateService;

    /**
     * Both references are kept for the action's lifetime, so each invoke checks with the same
     * activity and service.
     */
    public UpdateAppAction(NewSettingActivity newSettingActivity, UpdateAppService updateAppService) {
        this.activity = newSettingActivity;
        this.updateService = updateAppService;
    }

    @Override
    public final Object invoke() {
        NewSettingActivity.checkForUpdate(this.activity, this.updateService);
        return Unit.INSTANCE;
    }
}
