/*
 * No-argument Kotlin callback that does nothing and returns Unit.INSTANCE, for any place that
 * needs a Function0 but no work.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyUnitAction implements Function0 {
    public EmptyUnitAction() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public EmptyUnitAction(int i) {
    }
}
