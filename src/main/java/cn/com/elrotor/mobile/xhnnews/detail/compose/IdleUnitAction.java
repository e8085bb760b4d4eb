/*
 * Zero-argument callback that does nothing and returns Unit, so it can stand in as an empty
 * handler.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IdleUnitAction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
