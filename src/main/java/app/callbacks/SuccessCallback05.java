/*
 * Exposes a BaseCallbackInterface through Kotlin's Function1 interface. invoke requires a
 * VocBaseResponse argument, and any other type throws ClassCastException at the cast. It forwards
 * the response to onSuccess, then returns Unit.INSTANCE for the Unit-typed caller.
 */
package app.callbacks;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SuccessCallback05 implements Function1 {
    public final BaseCallbackInterface callback;

    public SuccessCallback05(BaseCallbackInterface callbackInterface) {
        this.callback = callbackInterface;
    }

    @Override
    public final Object invoke(Object obj) {
        BaseCallbackInterface callbackInterface = this.callback;
        VocBaseResponse baseResponse = (VocBaseResponse) obj;
        callbackInterface.onSuccess(baseResponse);
        return Unit.INSTANCE;
    }
}
