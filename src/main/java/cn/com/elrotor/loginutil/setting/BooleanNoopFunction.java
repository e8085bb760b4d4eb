/*
 * A Kotlin one-argument function that unboxes its argument as a Boolean, discards the value and
 * returns Unit. A null or non-Boolean argument throws.
 */
package cn.com.elrotor.loginutil.setting;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanNoopFunction implements Function1 {
    public BooleanNoopFunction() {
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }
}
