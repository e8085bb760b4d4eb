/*
 * Supplies a fixed integer through Kotlin's Function0 interface; each invoke returns the same
 * constant 99999.
 */
package com.evnedor.wxhn.newslist.home.views.gcdt;

import kotlin.jvm.functions.Function0;

public final class GcdtMaxCountProvider implements Function0<Integer> {
   public final int value;

   public GcdtMaxCountProvider(int value) {
      this.value = value;
   }

   @Override
   public Integer invoke() {
      return 99999;
   }
}
