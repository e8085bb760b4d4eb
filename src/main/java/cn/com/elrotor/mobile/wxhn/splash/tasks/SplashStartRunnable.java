package cn.com.elrotor.mobile.wxhn.splash.tasks;

import cn.com.elrotor.composebase.splashactivity.SplashViewModel;

/**
 * Runnable that ends the splash through the held view model.
 */
public final class SplashStartRunnable implements Runnable {
  public final SplashViewModel splashViewModel;

  public SplashStartRunnable(SplashViewModel splashViewModel) {
    this.splashViewModel = splashViewModel;
  }

  @Override
  public final void run() {
    this.splashViewModel.finishSplash();
  }
}
