package cn.com.elrotor.mobile.xhnmedia.benshipin;

import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel;

import kotlin.jvm.functions.Function1;

/**
 * The argument is cast to VideoViewModel before delegating, so another type throws
 * ClassCastException.
 */
public final class BenCompilationVideoPageStateFunction implements Function1 {
  public BenCompilationVideoPageStateFunction() {
  }

  @Override
  public final Object invoke(Object obj) {
    return BenCompilationVideoPageState.noOpVideoCallback((VideoViewModel) obj);
  }

  public BenCompilationVideoPageStateFunction(int flags) {
  }
}
