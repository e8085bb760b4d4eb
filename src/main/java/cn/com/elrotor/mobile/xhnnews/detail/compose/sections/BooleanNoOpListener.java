/*
 * A one-argument listener that unboxes its argument as a Boolean, ignores the value, and returns
 * Unit; a non-Boolean argument fails the cast.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose.sections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanNoOpListener implements Function1 {
    public BooleanNoOpListener() {
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }

    public BooleanNoOpListener(int marker) {
    }
}
