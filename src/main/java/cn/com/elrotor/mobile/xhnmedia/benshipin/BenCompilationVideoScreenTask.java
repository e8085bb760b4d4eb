package cn.com.elrotor.mobile.xhnmedia.benshipin;

import kotlin.jvm.functions.Function0;

/**
 * Stateless, and the int constructor ignores its argument, so both constructors behave alike.
 */
public final class BenCompilationVideoScreenTask implements Function0 {
  public BenCompilationVideoScreenTask() {
  }

  @Override
  public final Object invoke() {
    return BenCompilationVideoComposeScreenKt$BenCompilationVideoComposeScreen$3.releasePlaybackState();
  }

  public BenCompilationVideoScreenTask(int flags) {
  }
}
