/*
 * Kotlin one-argument function that casts its argument to News_detail and passes it, with the held
 * activity, to the static setNewsDetail. An argument of any other type throws ClassCastException.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose;

import cn.com.elrotor.mobile.common.db.tables.News_detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActivityNewsDetailConsumer implements Function1 {
    public final NewsDetailComposeActivity activity;

    public ActivityNewsDetailConsumer(NewsDetailComposeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0) {
        NewsDetailComposeActivity.setNewsDetail(
                this.activity,
                (News_detail) p0
        );
        return Unit.INSTANCE;
    }
}
