/*
 * Implements Kotlin's Function0 by returning Unit.INSTANCE with no side effects, for APIs that
 * expect a Kotlin lambda.
 */
package cn.com.elrotor.mobile.xhnsearch.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// No-op callback
public final class UnitSupplier implements Function0<Unit> {

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
