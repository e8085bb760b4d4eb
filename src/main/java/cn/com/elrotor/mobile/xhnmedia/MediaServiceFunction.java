package cn.com.elrotor.mobile.xhnmedia;

import android.content.Context;

import kotlin.jvm.functions.Function1;

/**
 * The argument is cast to Context, so any other type throws ClassCastException.
 */
public final class MediaServiceFunction implements Function1 {
  public MediaServiceFunction() {
  }

  @Override
  public final Object invoke(Object obj) {
    return MediaService.createFragmentView((Context) obj);
  }

  public MediaServiceFunction(int flags) {
  }
}
