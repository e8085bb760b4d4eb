package cn.com.elrotor.mobile.xhnmedia.benshipin;

import kotlin.jvm.functions.Function1;

/**
 * The argument is cast to String, so other types throw ClassCastException.
 */
public final class BenVideoDetailTitleFunction implements Function1 {
  public BenVideoDetailTitleFunction() {
  }

  @Override
  public final Object invoke(Object obj) {
    return BenVideoDetailActivity.showToast((String) obj);
  }

  public BenVideoDetailTitleFunction(int flags) {
  }
}
