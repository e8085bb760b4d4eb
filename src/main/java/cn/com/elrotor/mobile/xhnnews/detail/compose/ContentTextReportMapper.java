/*
 * Stateless function that casts its argument to String and returns the result of onNoopTextReport
 * for it.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose;

import kotlin.jvm.functions.Function1;

public final class ContentTextReportMapper implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        return NewsDetailContentKt.onNoopTextReport((java.lang.String) p0);
    }
}
