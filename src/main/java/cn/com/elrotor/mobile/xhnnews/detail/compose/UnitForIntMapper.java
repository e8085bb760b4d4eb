/*
 * Stateless function that casts its argument to Integer and returns what unitForInt produces for
 * it.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose;

import kotlin.jvm.functions.Function1;

public final class UnitForIntMapper implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        return NewsDetailScreenKt.unitForInt((java.lang.Integer) p0);
    }
}
