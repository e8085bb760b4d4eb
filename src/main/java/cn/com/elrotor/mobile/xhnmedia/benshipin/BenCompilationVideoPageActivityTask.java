/*
 * Function0 that calls toggleFavorite on the captured business state, passing the captured
 * Activity, and returns Unit. Both references are fixed in the constructor, so each invoke acts on
 * the same state and activity.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BenCompilationVideoPageActivityTask implements Function0 {
  public final Activity activity;

  public final BenCompilationVideoPageBusinessState businessState;

  public BenCompilationVideoPageActivityTask(BenCompilationVideoPageBusinessState benCompilationVideoPageBusinessState, Activity activity) {
    this.businessState = benCompilationVideoPageBusinessState;
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    this.businessState.toggleFavorite(this.activity);
    return Unit.INSTANCE;
  }
}
