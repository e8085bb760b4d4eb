/*
 * Registers the privacy agreement as splash task index 1 through AutoService, below the signature
 * (2), guide (3) and welcome (4) tasks. It is skipped once "privacy_policy_pref_key_v2" holds
 * true, which onPrivacyAgree writes.
 */
package cn.com.elrotor.mobile.wxhn.splash.tasks;

import androidx.compose.runtime.Composer;

import com.google.auto.service.AutoService;

import cn.com.elrotor.composebase.splashactivity.ISplashComposableTask;
import cn.com.elrotor.composebase.splashactivity.SplashViewModel;
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * 隐私协议：同意后保存标记、执行主进程初始化并进入下一个任务；不同意则退出应用。已同意过则跳过
 */
@AutoService(ISplashComposableTask.class)
public final class PrivacyAgreementSplashTask implements ISplashComposableTask {
    @Override
    public int getIndex() {
        return 1;
    }

    @Override
    public Function3<SplashViewModel, Composer, Integer, Unit> getContent() {
        // The Composer and change flags pass straight through to the Kotlin composable, and Unit
        // satisfies Function3's return type.
        return (splashViewModel, composer, changed) -> {
            PrivacyAgreementComposableKt.PrivacyAgreementComposable(splashViewModel, composer, changed);
            return Unit.INSTANCE;
        };
    }

    @Override
    public boolean shouldSkip() {
        // A missing value reads as false, so the agreement keeps showing until the flag has been
        // written.
        return SharedPreferencesTools.getBoolean("privacy_policy_pref_key_v2", false);
    }
}
