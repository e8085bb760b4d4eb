/*
 * Adapts any Function0 so that invoke runs the wrapped block, discards its result and always
 * returns Unit.INSTANCE.
 */
package cn.com.elrotor.loginutil.activity.xhncloud;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class Function0Wrapper implements Function0 {
    public final Function0 block;

    public Function0Wrapper(Function0 block) {
        this.block = block;
    }

    @Override
    public final Object invoke() {
        block.invoke();
        return Unit.INSTANCE;
    }
}
