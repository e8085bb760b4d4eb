/*
 * Registers the guide as splash task index 3 through AutoService. It is skipped once the "guide"
 * key is no longer a first show, which GuideComposable's enter button records.
 */
package cn.com.elrotor.mobile.wxhn.splash.tasks;

import androidx.compose.runtime.Composer;

import com.google.auto.service.AutoService;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.composebase.splashactivity.ISplashComposableTask;
import cn.com.elrotor.composebase.splashactivity.SplashViewModel;
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * 引导页：只在第一次启动时显示
 */
@AutoService(ISplashComposableTask.class)
public final class GuideSplashTask implements ISplashComposableTask {
    @Override
    public int getIndex() {
        return 3;
    }

    @Override
    public Function3<SplashViewModel, Composer, Integer, Unit> getContent() {
        // The Composer and change flags go straight to the Kotlin composable, and Unit satisfies
        // Function3's return type.
        return (splashViewModel, composer, changed) -> {
            GuideComposableKt.GuideComposable(splashViewModel, composer, changed);
            return Unit.INSTANCE;
        };
    }

    @Override
    public boolean shouldSkip() {
        // Returns true, meaning skip, once isFirstShow reports false for GUIDE_SHOW_KEY, the
        // constant GuideComposable also uses.
        return !SharedPreferencesTools.isFirstShow(ComposeBaseApplication.instance, GuideComposableKt.GUIDE_SHOW_KEY);
    }
}
