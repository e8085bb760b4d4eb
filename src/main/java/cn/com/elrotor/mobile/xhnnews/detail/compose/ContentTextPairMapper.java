/*
 * Stateless two-argument function that casts both arguments to String and returns what
 * onNoopTextPair yields for them, keeping the argument order.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose;

import kotlin.jvm.functions.Function2;

public final class ContentTextPairMapper implements Function2 {
    @Override
    public final Object invoke(Object p0, Object p1) {
        return NewsDetailContentKt.onNoopTextPair(
                (java.lang.String) p0,
                (java.lang.String) p1
        );
    }
}
