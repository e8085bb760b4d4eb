/*
 * Kotlin no-argument click action that stores a context and router at construction and, on each
 * invocation, navigates to the router's destination.
 */
package com.evnedor.wxhn.newslist.home.views.service;

import android.content.Context;

import cn.com.elrotor.mobile.common.customview.BaseRouter;
import cn.com.elrotor.mobile.common.services.IntentUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ServiceRouteAction implements Function0 {
    public final Context context;
    public final BaseRouter router;

    public ServiceRouteAction(Context context, BaseRouter baseRouter) {
        this.context = context;
        this.router = baseRouter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The same context and router are reused on every call, so repeated clicks navigate to the
        // same target.
        IntentUtil.navigate(this.context, this.router);
        return Unit.INSTANCE;
    }
}
