/*
 * Wraps another no-argument function, runs it on each call, discards whatever it returns and
 * yields Unit.INSTANCE instead.
 */
package cn.com.elrotor.mobile.xhnnews.main.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitFunctionAdapter implements Function0<Object> {
  public final Function0 action;

  public UnitFunctionAdapter(Function0 action) {
    this.action = action;
  }

  @Override
  public final Object invoke() {
    this.action.invoke();
    return Unit.INSTANCE;
  }
}
