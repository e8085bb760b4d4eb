/*
 * Returns the size of the view model's items list on each invoke, so later additions or removals
 * show up at call time; an empty list gives zero.
 */
package com.evnedor.wxhn.newslist.home.views.govdeptpublish;

import kotlin.jvm.functions.Function0;

public final class GovDeptPublishCountProvider implements Function0<Integer> {
   public final GovDeptPublishViewModel viewModel;

   public GovDeptPublishCountProvider(GovDeptPublishViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public Integer invoke() {
      return this.viewModel.items.size();
   }
}
