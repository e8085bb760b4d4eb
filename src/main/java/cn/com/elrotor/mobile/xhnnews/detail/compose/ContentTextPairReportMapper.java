/*
 * Same shape as ContentTextPairMapper but delegates to onNoopTextPairReport. Both arguments must
 * be Strings or null, or the casts throw.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose;

import kotlin.jvm.functions.Function2;

public final class ContentTextPairReportMapper implements Function2 {
    @Override
    public final Object invoke(Object p0, Object p1) {
        return NewsDetailContentKt.onNoopTextPairReport(
                (java.lang.String) p0,
                (java.lang.String) p1
        );
    }
}
