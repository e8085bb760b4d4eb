/*
 * Zero-argument Kotlin function with no side effects that returns Unit.INSTANCE on every call.
 */
package cn.com.elrotor.composebase.composables.vocbottomsheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpUnitSupplier implements Function0 {
    public NoOpUnitSupplier() {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public NoOpUnitSupplier(int i) {}
}
