/*
 * Reads the current pixel offset of a Compose ScrollState on each invoke, so callers get the live
 * scroll position at call time rather than a snapshot.
 */
package com.evnedor.wxhn.newslist.home.views.gcdt;

import androidx.compose.foundation.ScrollState;

import kotlin.jvm.functions.Function0;

public final class GcdtScrollValueProvider implements Function0<Integer> {
   public final ScrollState scrollState;

   public GcdtScrollValueProvider(ScrollState scrollState) {
      this.scrollState = scrollState;
   }

   @Override
   public Integer invoke() {
      return this.scrollState.getValue();
   }
}
