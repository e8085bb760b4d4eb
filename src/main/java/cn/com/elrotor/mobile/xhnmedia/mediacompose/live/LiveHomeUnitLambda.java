/*
 * Does nothing and returns Unit, which makes it usable as an empty no-argument callback.
 */
package cn.com.elrotor.mobile.xhnmedia.mediacompose.live;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LiveHomeUnitLambda implements Function0 {
    public LiveHomeUnitLambda() {
    }

    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
