/*
 * Registers the welcome screen as splash task index 4 through AutoService, above the privacy (1),
 * signature (2) and guide (3) tasks, and draws WelcomeSplashComposable.
 */
package cn.com.elrotor.mobile.wxhn.splash.tasks;

import androidx.compose.runtime.Composer;

import com.google.auto.service.AutoService;

import cn.com.elrotor.composebase.splashactivity.ISplashComposableTask;
import cn.com.elrotor.composebase.splashactivity.SplashViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * 欢迎页：最后一个启动任务，结束后显示主页面
 */
@AutoService(ISplashComposableTask.class)
public final class WelcomeSplashTask implements ISplashComposableTask {
    @Override
    public int getIndex() {
        return 4;
    }

    @Override
    public Function3<SplashViewModel, Composer, Integer, Unit> getContent() {
        // The Composer and change flags go straight to the Kotlin composable, and Unit is returned
        // because Function3 needs a value.
        return (splashViewModel, composer, changed) -> {
            WelcomeSplashComposableKt.WelcomeSplashComposable(splashViewModel, composer, changed);
            return Unit.INSTANCE;
        };
    }
}
