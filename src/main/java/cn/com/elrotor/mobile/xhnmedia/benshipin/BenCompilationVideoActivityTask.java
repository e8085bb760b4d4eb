/*
 * No-argument callback whose invoke does nothing but return Unit. The int constructor ignores its
 * argument.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BenCompilationVideoActivityTask implements Function0 {
  public BenCompilationVideoActivityTask() {
  }

  @Override
  public final Object invoke() {
    return Unit.INSTANCE;
  }

  public BenCompilationVideoActivityTask(int flags) {
  }
}
