/*
 * Function0 that calls getFavoriteState on the captured business state at each invoke, so callers
 * get the value at call time rather than one taken at construction.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin;

import kotlin.jvm.functions.Function0;

public final class BenCompilationBusinessStateAccessor implements Function0 {
  public final BenCompilationVideoPageBusinessState businessState;

  public BenCompilationBusinessStateAccessor(BenCompilationVideoPageBusinessState benCompilationVideoPageBusinessState) {
    this.businessState = benCompilationVideoPageBusinessState;
  }

  @Override
  public final Object invoke() {
    return this.businessState.getFavoriteState();
  }
}
