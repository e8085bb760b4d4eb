package cn.com.elrotor.mobile.xhnmedia.benshipin;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The default onBeforeAppend = {}: it does nothing with the appended VideoViewModel.
 */
public final class BenCompilationVideoPageStateFunction implements Function1 {
  public BenCompilationVideoPageStateFunction() {
  }

  @Override
  public final Object invoke(Object obj) {
    return Unit.INSTANCE;
  }

  public BenCompilationVideoPageStateFunction(int flags) {
  }
}
