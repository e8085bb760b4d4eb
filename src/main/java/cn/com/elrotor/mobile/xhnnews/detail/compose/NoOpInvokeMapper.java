/*
 * Stateless function that casts its argument to Function0 and returns what invokeNoOp produces for
 * it.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NoOpInvokeMapper implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        return NewsDetailScreenKt.invokeNoOp((Function0) p0);
    }
}
