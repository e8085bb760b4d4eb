/*
 * Holds a Context and a NewsSubscribeComposableModel, and on each invoke calls
 * NewsIndicatorComposableKt.onSubscribeClick with them and returns Unit. Its body is identical to
 * NewsIndicatorAction, so a retry runs exactly the same subscribe-click path as the first attempt.
 */
package cn.com.elrotor.mobile.xhnnews.main.news;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NewsIndicatorRetryAction implements Function0 {
    public final Context context;
    public final NewsSubscribeComposableModel model;

    public NewsIndicatorRetryAction(Context context, NewsSubscribeComposableModel newsSubscribeComposableModel) {
        this.context = context;
        this.model = newsSubscribeComposableModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        NewsIndicatorComposableKt.onSubscribeClick(this.context, this.model);
        return Unit.INSTANCE;
    }
}
