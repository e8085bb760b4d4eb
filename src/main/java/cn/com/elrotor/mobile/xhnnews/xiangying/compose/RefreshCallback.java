/*
 * Kotlin no-argument callback that calls refresh() on the given view model and returns
 * Unit.INSTANCE, as a Unit-returning Kotlin function type expects.
 */
package cn.com.elrotor.mobile.xhnnews.xiangying.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshCallback implements Function0 {
   public final XiangYingComposableViewModel viewModel;

   public RefreshCallback(XiangYingComposableViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      this.viewModel.refresh();
      return Unit.INSTANCE;
   }
}
