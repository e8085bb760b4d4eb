/*
 * Kotlin Function0 that returns DimensionUtilsKt.provideDimension on every invoke and holds no
 * state of its own.
 */
package app.ui.dimen;

import cn.com.elrotor.composebase.dimen.DimensionUtilsKt;

import kotlin.jvm.functions.Function0;

public final class DimensionSupplier implements Function0 {
    public DimensionSupplier() {
    }

    @Override
    public final Object invoke() {
        return DimensionUtilsKt.provideDimension();
    }

    public DimensionSupplier(int i) {
    }
}
