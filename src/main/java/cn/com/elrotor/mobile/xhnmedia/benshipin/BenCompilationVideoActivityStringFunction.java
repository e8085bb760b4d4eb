package cn.com.elrotor.mobile.xhnmedia.benshipin;

import kotlin.jvm.functions.Function1;

/**
 * The argument is cast to String before forwarding, so another type throws ClassCastException.
 */
public final class BenCompilationVideoActivityStringFunction implements Function1 {
  public BenCompilationVideoActivityStringFunction() {
  }

  @Override
  public final Object invoke(Object obj) {
    return BenCompilationVideoActivity.forwardPlaybackParams((String) obj);
  }

  public BenCompilationVideoActivityStringFunction(int flags) {
  }
}
