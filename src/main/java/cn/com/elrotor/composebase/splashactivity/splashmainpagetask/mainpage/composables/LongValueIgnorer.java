/*
 * A Function1 that accepts a Long, discards it and returns Unit, so the value is read but has no
 * effect.
 */
package cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.composables;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LongValueIgnorer implements Function1 {
    public LongValueIgnorer() {}

    @Override
    public final Object invoke(Object value) {
        ((Long) value).longValue();
        return Unit.INSTANCE;
    }

    public LongValueIgnorer(int i) {}
}
