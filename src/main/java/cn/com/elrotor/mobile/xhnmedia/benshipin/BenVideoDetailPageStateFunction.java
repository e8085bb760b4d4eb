package cn.com.elrotor.mobile.xhnmedia.benshipin;

import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel;

import kotlin.jvm.functions.Function1;

/**
 * The argument is cast to VideoViewModel before delegating, so another type throws
 * ClassCastException.
 */
public final class BenVideoDetailPageStateFunction implements Function1 {
  public BenVideoDetailPageStateFunction() {
  }

  @Override
  public final Object invoke(Object obj) {
    return BenVideoDetailPageState.discardItem((VideoViewModel) obj);
  }

  public BenVideoDetailPageStateFunction(int flags) {
  }
}
