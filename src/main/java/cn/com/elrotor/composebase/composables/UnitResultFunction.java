/*
 * Zero-argument Kotlin function with no side effects that returns Unit.INSTANCE on every call.
 */
package cn.com.elrotor.composebase.composables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitResultFunction implements Function0 {
    public UnitResultFunction() {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public UnitResultFunction(int i) {}
}
