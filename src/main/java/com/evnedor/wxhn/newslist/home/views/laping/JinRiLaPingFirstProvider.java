/*
 * Calls the composable file's provideFirstValue on each invoke and returns its result, exposed as
 * a Kotlin Function0.
 */
package com.evnedor.wxhn.newslist.home.views.laping;

import kotlin.jvm.functions.Function0;

public final class JinRiLaPingFirstProvider implements Function0<Object> {
   public JinRiLaPingFirstProvider() {
   }

   @Override
   public Object invoke() {
      return JinRiLaPingComposableKt.provideFirstValue();
   }

   public JinRiLaPingFirstProvider(int ignored) {
   }
}
