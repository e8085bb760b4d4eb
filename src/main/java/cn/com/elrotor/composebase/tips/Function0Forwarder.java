/*
 * Calls the held Function0 on each invoke and returns Unit in place of its result.
 */
package cn.com.elrotor.composebase.tips;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class Function0Forwarder implements Function0 {
    public final Function0 target;

    public Function0Forwarder(Function0 target) {
        this.target = target;
    }

    @Override
    public final Object invoke() {
        this.target.invoke();
        return Unit.INSTANCE;
    }
}
