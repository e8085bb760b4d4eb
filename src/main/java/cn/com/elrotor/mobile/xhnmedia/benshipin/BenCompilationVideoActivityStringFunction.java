/*
 * Function1 that casts its argument to String and asks SPIInstance.mediaService to start the
 * compilation video activity with it, then returns Unit. A non-String argument fails the cast.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin;

import cn.com.elrotor.mobile.common.services.SPIInstance;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BenCompilationVideoActivityStringFunction implements Function1 {
  public BenCompilationVideoActivityStringFunction() {
  }

  @Override
  public final Object invoke(Object obj) {
    SPIInstance.mediaService.startBenCompilationVideoActivity((String) obj);
    return Unit.INSTANCE;
  }

  public BenCompilationVideoActivityStringFunction(int flags) {
  }
}
