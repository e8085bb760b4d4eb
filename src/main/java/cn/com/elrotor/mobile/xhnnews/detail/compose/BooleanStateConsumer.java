/*
 * Kotlin one-argument callback that casts its argument to Boolean and passes it, with the held
 * MutableState, to setBooleanState. This lets a composable write a flag through a lambda.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanStateConsumer implements Function1 {
    public final MutableState state;

    public BooleanStateConsumer(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0) {
        NewsDetailContentKt.setBooleanState(
                this.state,
                (java.lang.Boolean) p0
        );
        return Unit.INSTANCE;
    }
}
