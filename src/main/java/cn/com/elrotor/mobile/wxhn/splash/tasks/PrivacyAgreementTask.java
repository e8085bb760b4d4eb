/*
 * Stateless callback that returns whatever PrivacyDisagreeAction.onPrivacyAction returns. The int
 * constructor ignores its argument.
 */
package cn.com.elrotor.mobile.wxhn.splash.tasks;

import kotlin.jvm.functions.Function0;

public final class PrivacyAgreementTask implements Function0 {
  public PrivacyAgreementTask() {
  }

  @Override
  public final Object invoke() {
    return PrivacyDisagreeAction.onPrivacyAction();
  }

  public PrivacyAgreementTask(int flags) {
  }
}
