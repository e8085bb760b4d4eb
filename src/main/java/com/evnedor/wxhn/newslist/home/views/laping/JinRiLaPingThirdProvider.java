/*
 * Calls the composable file's provideThirdValue on each invoke and returns its result, exposed as
 * a Kotlin Function0.
 */
package com.evnedor.wxhn.newslist.home.views.laping;

import kotlin.jvm.functions.Function0;

public final class JinRiLaPingThirdProvider implements Function0<Object> {
   public JinRiLaPingThirdProvider() {
   }

   @Override
   public Object invoke() {
      return JinRiLaPingComposableKt.provideThirdValue();
   }

   public JinRiLaPingThirdProvider(int ignored) {
   }
}
