/*
 * Wraps another Function0, calling it and then returning Unit, so the wrapped function's own
 * result is discarded.
 */
package cn.com.elrotor.composebase.tips;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class Function0Delegate implements Function0 {
    public final Function0 delegate;

    public Function0Delegate(Function0 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        this.delegate.invoke();
        return Unit.INSTANCE;
    }
}
