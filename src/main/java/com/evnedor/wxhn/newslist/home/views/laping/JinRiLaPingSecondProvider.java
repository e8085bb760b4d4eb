/*
 * Calls the composable file's provideSecondValue on each invoke and returns its result, exposed as
 * a Kotlin Function0.
 */
package com.evnedor.wxhn.newslist.home.views.laping;

import kotlin.jvm.functions.Function0;

public final class JinRiLaPingSecondProvider implements Function0<Object> {
   public JinRiLaPingSecondProvider() {
   }

   @Override
   public Object invoke() {
      return JinRiLaPingComposableKt.provideSecondValue();
   }

   public JinRiLaPingSecondProvider(int ignored) {
   }
}
