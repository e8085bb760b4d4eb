/*
 * Each invoke calls finishSplash on the view model captured at construction and then returns Unit,
 * so each call ends the splash through that same view model.
 */
package cn.com.elrotor.mobile.wxhn.splash.tasks;

import cn.com.elrotor.composebase.splashactivity.SplashViewModel;

import kotlin.jvm.functions.Function0;

/**
 * Function0 form of the splash finish callback.
 */
public final class SplashViewModelTask implements Function0 {
  public final SplashViewModel splashViewModel;

  public SplashViewModelTask(SplashViewModel splashViewModel) {
    this.splashViewModel = splashViewModel;
  }

  @Override
  public final Object invoke() {
    this.splashViewModel.finishSplash();
    return kotlin.Unit.INSTANCE;
  }
}
