/*
 * Kotlin no-argument callback that calls LeaderDetailActivity.emptyLiveData() and returns null;
 * the int constructor ignores its argument.
 */
package cn.com.elrotor.mobile.xhnnews.xiangzheng;

import kotlin.jvm.functions.Function0;

public final class CloseDetailCallback implements Function0 {
   public CloseDetailCallback() {}

   @Override
   public final Object invoke() {
      LeaderDetailActivity.emptyLiveData();
      return null;
   }

   public CloseDetailCallback(int flags) {}
}
