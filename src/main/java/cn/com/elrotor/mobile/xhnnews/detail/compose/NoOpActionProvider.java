/*
 * Stateless supplier that calls noOpAction on every invocation and returns its result.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose;

import kotlin.jvm.functions.Function0;

public final class NoOpActionProvider implements Function0 {
    @Override
    public final Object invoke() {
        return NewsDetailScreenKt.noOpAction();
    }
}
