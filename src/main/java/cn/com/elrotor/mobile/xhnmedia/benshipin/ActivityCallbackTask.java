/*
 * Turns a one-argument callback and an Activity into a Function0. Each invoke hands the stored
 * activity to the callback, ignores what it returns and yields Unit.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActivityCallbackTask implements Function0 {
  public final Function1 callback;

  public final Activity activity;

  public ActivityCallbackTask(Function1 function1, Activity activity) {
    this.callback = function1;
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    this.callback.invoke(this.activity);
    return Unit.INSTANCE;
  }
}
