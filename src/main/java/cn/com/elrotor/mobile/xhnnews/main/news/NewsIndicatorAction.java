/*
 * Captures a Context and a NewsSubscribeComposableModel so that
 * NewsIndicatorComposableKt.onSubscribeClick can be passed around as a no-argument Function0. Each
 * invoke repeats that call with the same two objects and returns Unit.
 */
package cn.com.elrotor.mobile.xhnnews.main.news;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NewsIndicatorAction implements Function0 {
    public final Context context;
    public final NewsSubscribeComposableModel model;

    public NewsIndicatorAction(Context context, NewsSubscribeComposableModel newsSubscribeComposableModel) {
        this.context = context;
        this.model = newsSubscribeComposableModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        NewsIndicatorComposableKt.onSubscribeClick(this.context, this.model);
        return Unit.INSTANCE;
    }
}
