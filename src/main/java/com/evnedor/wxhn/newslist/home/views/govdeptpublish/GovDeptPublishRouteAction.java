/*
 * Packs a Context and a BaseRouter into a Kotlin no-argument callback. When invoked, the callback
 * passes both to IntentUtil.navigate and returns Unit, so a click handler can start navigation
 * without knowing the route itself.
 */
package com.evnedor.wxhn.newslist.home.views.govdeptpublish;

import android.content.Context;

import cn.com.elrotor.mobile.common.customview.BaseRouter;
import cn.com.elrotor.mobile.common.services.IntentUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GovDeptPublishRouteAction implements Function0<Unit> {
   public final Context context;
   public final BaseRouter router;

   public GovDeptPublishRouteAction(Context context, BaseRouter router) {
      this.context = context;
      this.router = router;
   }

   @Override
   public Unit invoke() {
      IntentUtil.navigate(this.context, this.router);
      return Unit.INSTANCE;
   }
}
