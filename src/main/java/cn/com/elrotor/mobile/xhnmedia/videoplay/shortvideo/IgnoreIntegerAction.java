/*
 * One-argument Kotlin callback that accepts an Integer, unboxes it, discards the value and returns
 * Unit.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IgnoreIntegerAction implements Function1 {
    public IgnoreIntegerAction() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Integer) obj).intValue();
        // The cast and unboxing before this line throw on a null or non-Integer argument.
        return Unit.INSTANCE;
    }

    public IgnoreIntegerAction(int i) {
    }
}
