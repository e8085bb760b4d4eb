/*
 * Captures a Context and a JingXuanVerticalViewModel so that a click callback, when invoked,
 * forwards both to the composable file's onItemClick and returns Unit. The view model passed in at
 * construction is the one the callback always uses.
 */
package com.evnedor.wxhn.newslist.home.views.jingxuanvertical;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class JingXuanVerticalClickAction implements Function0<Unit> {
   public final Context context;
   public final JingXuanVerticalViewModel viewModel;

   public JingXuanVerticalClickAction(Context context, JingXuanVerticalViewModel viewModel) {
      this.context = context;
      this.viewModel = viewModel;
   }

   @Override
   public Unit invoke() {
      JingXuanVerticalComposableKt.onItemClick(this.context, this.viewModel);
      return Unit.INSTANCE;
   }
}
