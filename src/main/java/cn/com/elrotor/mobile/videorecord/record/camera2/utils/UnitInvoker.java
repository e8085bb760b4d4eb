/*
 * A no-argument Kotlin function that does nothing and returns Unit. The int constructor ignores
 * its value.
 */
package cn.com.elrotor.mobile.videorecord.record.camera2.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitInvoker implements Function0 {

    public UnitInvoker() {
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public UnitInvoker(int i) {
    }
}
