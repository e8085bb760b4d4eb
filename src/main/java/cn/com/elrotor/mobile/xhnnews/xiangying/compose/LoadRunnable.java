/*
 * Runnable that calls loadData(false) on the view model it was built with, each time it runs.
 */
package cn.com.elrotor.mobile.xhnnews.xiangying.compose;

public final class LoadRunnable implements Runnable {
   public final XiangYingComposableViewModel viewModel;

   public LoadRunnable(XiangYingComposableViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final void run() {
      this.viewModel.loadData(false);
   }
}
