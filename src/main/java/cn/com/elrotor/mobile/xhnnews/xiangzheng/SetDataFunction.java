/*
 * Kotlin two-argument callback that casts its arguments to WebView and String, passes them to
 * LLJSFragment$setData$1$1$1.c, and returns its result.
 */
package cn.com.elrotor.mobile.xhnnews.xiangzheng;

import android.webkit.WebView;

import kotlin.jvm.functions.Function2;

public final class SetDataFunction implements Function2 {
   public SetDataFunction() {}

   @Override
   public final Object invoke(Object webView, Object data) {
      return LLJSFragment$setData$1$1$1.c((WebView) webView, (String) data);
   }

   public SetDataFunction(int flags) {}
}
