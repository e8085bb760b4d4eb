/*
 * Text-to-speech result listener that calls NewSettingActivity.onTtsResult with the context and
 * view model captured at construction.
 */
package cn.com.elrotor.loginutil.setting;

import android.content.Context;

import cn.com.elrotor.loginutil.setting.viewModel.SettingViewModel;
import cn.com.elrotor.mobile.common.services.speech.TtsCommonListener;

public final class TtsSettingListener implements TtsCommonListener {
    public final Context context;

    public final SettingViewModel viewModel;

    public TtsSettingListener(Context context, SettingViewModel viewModel) {
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final void onResult(String str, String str2) {
        // Both result strings are dropped, so every result triggers the same call whatever text or
        // code it carries.
        NewSettingActivity.onTtsResult(this.context, this.viewModel);
    }
}
