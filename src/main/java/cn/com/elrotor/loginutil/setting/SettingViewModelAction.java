/*
 * Binds an activity and its SettingViewModel so that, when invoked as a Kotlin function, both are
 * handed to the static NewSettingActivity.onViewModelAction. The pair is fixed at construction,
 * and the result is always Unit.
 */
package cn.com.elrotor.loginutil.setting;

import cn.com.elrotor.loginutil.setting.viewModel.SettingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingViewModelAction implements Function0 {
    public final NewSettingActivity activity;

    public final SettingViewModel viewModel;

    public SettingViewModelAction(NewSettingActivity settingActivityV3, SettingViewModel settingViewModel) {
        this.activity = settingActivityV3;
        this.viewModel = settingViewModel;
    }

    @Override
    public final Object invoke() {
        NewSettingActivity.onViewModelAction(this.activity, this.viewModel);
        return Unit.INSTANCE;
    }
}
