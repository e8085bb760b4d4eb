/*
 * Kotlin no-argument function whose invoke does nothing and returns Unit.
 */
package cn.com.elrotor.mobile.videoplayer.unified.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FullScreenDialogSupplier implements Function0 {
    public FullScreenDialogSupplier() {
    }

    @Override
    public final Object invoke() {
        // Function0 expects an Object result, so Unit.INSTANCE stands for "no value".
        return Unit.INSTANCE;
    }

    public FullScreenDialogSupplier(int i) {
    }
}
