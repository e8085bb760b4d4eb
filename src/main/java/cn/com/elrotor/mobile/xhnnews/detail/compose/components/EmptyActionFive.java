/*
 * A no-argument action that does nothing when invoked and returns Unit, for callers that require a
 * callback.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyActionFive implements Function0 {
    public EmptyActionFive() {
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public EmptyActionFive(int marker) {
    }
}
