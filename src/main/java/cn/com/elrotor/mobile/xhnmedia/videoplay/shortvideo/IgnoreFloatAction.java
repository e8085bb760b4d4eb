/*
 * One-argument Kotlin callback that accepts a Float, unboxes it, discards the value and returns
 * Unit.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IgnoreFloatAction implements Function1 {
    public IgnoreFloatAction() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Float) obj).floatValue();
        // The cast and unboxing before this line throw on a null or non-Float argument.
        return Unit.INSTANCE;
    }

    public IgnoreFloatAction(int i) {
    }
}
