/*
 * Registers the signature check as a splash task through AutoService, with index 2, between the
 * privacy agreement (1) and the guide (3); its content is AppSignatureVerificationComposable.
 */
package cn.com.elrotor.mobile.wxhn.splash.tasks;

import androidx.compose.runtime.Composer;

import com.google.auto.service.AutoService;

import cn.com.elrotor.composebase.splashactivity.ISplashComposableTask;
import cn.com.elrotor.composebase.splashactivity.SplashViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * 应用签名校验：签名与应用保存的签名不一致时提示并退出应用
 */
@AutoService(ISplashComposableTask.class)
public final class AppSignatureVerificationSplashTask implements ISplashComposableTask {
    @Override
    public int getIndex() {
        return 2;
    }

    @Override
    public Function3<SplashViewModel, Composer, Integer, Unit> getContent() {
        // From Java the composable is called with the Composer and the change flags passed
        // straight through, and Unit is returned because Function3 must yield a value.
        return (splashViewModel, composer, changed) -> {
            AppSignatureVerificationComposableKt.AppSignatureVerificationComposable(splashViewModel, composer, changed);
            return Unit.INSTANCE;
        };
    }
}
