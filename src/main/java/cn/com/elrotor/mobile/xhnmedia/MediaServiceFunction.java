/*
 * Function1 that casts its argument to Context and returns a FragmentView wrapping a new
 * MediaFragment. Each call builds a fresh fragment, and a non-Context argument fails the cast.
 */
package cn.com.elrotor.mobile.xhnmedia;

import android.content.Context;

import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.interoperability.FragmentView;
import cn.com.elrotor.mobile.xhnmedia.main.MediaFragment;

import kotlin.jvm.functions.Function1;

public final class MediaServiceFunction implements Function1 {
  public MediaServiceFunction() {
  }

  @Override
  public final Object invoke(Object obj) {
    return new FragmentView((Context) obj, new MediaFragment());
  }

  public MediaServiceFunction(int flags) {
  }
}
