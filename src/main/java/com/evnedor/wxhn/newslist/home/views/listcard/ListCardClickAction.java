/*
 * Captures a Context, the list card's ListcardViewModel and one ListcardItemViewModel. When
 * invoked, it passes all three to the composable file's onItemClick, so the handler knows both the
 * card and the tapped item, then returns Unit.
 */
package com.evnedor.wxhn.newslist.home.views.listcard;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ListCardClickAction implements Function0<Unit> {
   public final Context context;
   public final ListcardViewModel viewModel;
   public final ListcardItemViewModel itemViewModel;

   public ListCardClickAction(Context context, ListcardViewModel viewModel, ListcardItemViewModel itemViewModel) {
      this.context = context;
      this.viewModel = viewModel;
      this.itemViewModel = itemViewModel;
   }

   @Override
   public Unit invoke() {
      ListCardComposableKt.onItemClick(this.context, this.viewModel, this.itemViewModel);
      return Unit.INSTANCE;
   }
}
