/*
 * Kotlin no-argument callback that passes a captured dialog state and splash view model to
 * AppSignatureExitAction.onSectionAction. Both are fixed at construction and read again on each
 * invoke.
 */
package cn.com.elrotor.mobile.wxhn.splash.tasks;

import androidx.compose.runtime.MutableState;

import cn.com.elrotor.composebase.splashactivity.SplashViewModel;

import kotlin.jvm.functions.Function0;

public final class AppSignatureSectionTask implements Function0 {
  /**
   * Held exactly as given and never read here except to pass it on.
   */
  public final MutableState dialogState;

  public final SplashViewModel splashViewModel;

  public AppSignatureSectionTask(MutableState mutableState, SplashViewModel splashViewModel) {
    this.dialogState = mutableState;
    this.splashViewModel = splashViewModel;
  }

  @Override
  public final Object invoke() {
    AppSignatureExitAction.onSectionAction(this.dialogState, this.splashViewModel);
    // The called function never returns normally
    throw null;
  }
}
