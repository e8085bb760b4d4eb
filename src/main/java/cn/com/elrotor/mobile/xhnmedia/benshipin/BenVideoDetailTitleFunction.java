/*
 * Function1 that casts its argument to String, shows it as a toast through MyToast.INSTANCE and
 * returns Unit. The int constructor ignores its argument.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin;

import cn.com.elrotor.mobile.base.widget.MyToast;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BenVideoDetailTitleFunction implements Function1 {
  public BenVideoDetailTitleFunction() {
  }

  @Override
  public final Object invoke(Object obj) {
    MyToast.INSTANCE.show((String) obj);
    return Unit.INSTANCE;
  }

  public BenVideoDetailTitleFunction(int flags) {
  }
}
