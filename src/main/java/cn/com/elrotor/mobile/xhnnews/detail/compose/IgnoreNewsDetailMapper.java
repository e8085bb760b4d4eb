/*
 * Stateless function that casts its argument to News_detail and returns what ignoreNewsDetail
 * produces for it. Any other argument type throws at the cast.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose;

import cn.com.elrotor.mobile.common.db.tables.News_detail;

import kotlin.jvm.functions.Function1;

public final class IgnoreNewsDetailMapper implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        return NewsDetailScreenKt.ignoreNewsDetail(
                (News_detail) p0
        );
    }
}
