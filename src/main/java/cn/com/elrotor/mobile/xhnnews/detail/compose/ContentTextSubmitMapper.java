/*
 * Stateless function that casts its argument to String and returns the result of onNoopTextSubmit
 * for it.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose;

import kotlin.jvm.functions.Function1;

public final class ContentTextSubmitMapper implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        return NewsDetailContentKt.onNoopTextSubmit((java.lang.String) p0);
    }
}
