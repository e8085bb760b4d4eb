/*
 * Wraps an already-built BigPictureViewModel as a Kotlin no-argument function, so callers that
 * expect a Function0 receive that same instance on every invoke.
 */
package com.evnedor.wxhn.newslist.home.views.bigpicture;

import kotlin.jvm.functions.Function0;

public final class BigPictureViewModelProvider implements Function0<BigPictureViewModel> {
   public final BigPictureViewModel viewModel;

   public BigPictureViewModelProvider(BigPictureViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public BigPictureViewModel invoke() {
      return this.viewModel;
   }
}
