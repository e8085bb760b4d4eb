/*
 * Wraps an existing MultiplePicturesViewModel as a Kotlin Function0, so callers expecting a
 * no-argument supplier receive that same instance on each invoke.
 */
package com.evnedor.wxhn.newslist.home.views.multiplepictures;

import kotlin.jvm.functions.Function0;

public final class MultiplePicturesViewModelProvider implements Function0<MultiplePicturesViewModel> {
   public final MultiplePicturesViewModel viewModel;

   public MultiplePicturesViewModelProvider(MultiplePicturesViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public MultiplePicturesViewModel invoke() {
      return this.viewModel;
   }
}
