/*
 * Calls the composable file's provideFirstValue on each invoke and returns its result, exposed as
 * a Kotlin Function0.
 */
package com.evnedor.wxhn.newslist.home.views.listcard;

import kotlin.jvm.functions.Function0;

public final class ListCardFirstProvider implements Function0<Object> {
   public ListCardFirstProvider() {
   }

   @Override
   public Object invoke() {
      return ListCardComposableKt.provideFirstValue();
   }

   public ListCardFirstProvider(int ignored) {
   }
}
