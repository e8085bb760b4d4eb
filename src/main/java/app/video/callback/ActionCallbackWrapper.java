/*
 * Wraps a Function0 so that each invoke() runs the stored action, discards whatever it returns,
 * and yields Unit.INSTANCE. A null action throws NullPointerException at invoke time.
 */
package app.video.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionCallbackWrapper implements Function0 {
    public final Function0 action;

    public ActionCallbackWrapper(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
