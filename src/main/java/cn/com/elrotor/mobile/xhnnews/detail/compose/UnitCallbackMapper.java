/*
 * Stateless function that casts its argument to Integer and returns what unitCallback produces for
 * it.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose;

import kotlin.jvm.functions.Function1;

public final class UnitCallbackMapper implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        return NewsDetailScreenKt.unitCallback((java.lang.Integer) p0);
    }
}
