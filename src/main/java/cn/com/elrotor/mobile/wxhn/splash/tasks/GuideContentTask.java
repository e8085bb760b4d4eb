/*
 * Stateless callback that returns whatever GuideComposableKt.onGuideAction returns. The int
 * constructor ignores its argument.
 */
package cn.com.elrotor.mobile.wxhn.splash.tasks;

import kotlin.jvm.functions.Function0;

public final class GuideContentTask implements Function0 {
  public GuideContentTask() {
  }

  @Override
  public final Object invoke() {
    return GuideComposableKt.onGuideAction();
  }

  public GuideContentTask(int flags) {
  }
}
