/*
 * Calls the wrapped no-argument function and discards its result, always returning Unit so that it
 * fits a Unit-returning callback slot.
 */
package cn.com.elrotor.mobile.xhnmedia.mediacompose.live;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LiveHomeInvokeWrapper implements Function0 {
    public final Function0 action;

    public LiveHomeInvokeWrapper(Function0 function0) {
        this.action = function0;
    }

    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
