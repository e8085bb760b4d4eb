package cn.com.elrotor.mobile.wxhn.splash.tasks;

import cn.com.elrotor.composebase.splashactivity.SplashViewModel;

import kotlin.jvm.functions.Function0;

/**
 * Function0 form of the splash finish callback, so invoke never returns a value because the call
 * cannot complete normally.
 */
public final class SplashViewModelTask implements Function0 {
  public final SplashViewModel splashViewModel;

  public SplashViewModelTask(SplashViewModel splashViewModel) {
    this.splashViewModel = splashViewModel;
  }

  @Override
  public final Object invoke() {
    this.splashViewModel.finishSplash();
    // The called method never returns normally
    throw null;
  }
}
