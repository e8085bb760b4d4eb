/*
 * RxJava Function that passes each value to TsApi.validateResponse and then returns the same
 * object unchanged.
 */
package app.network.interceptors;

import cn.com.elrotor.mobile.network.xhn.TsApi;

import io.reactivex.functions.Function;

public final class TsResponseMapper implements Function {
    public TsResponseMapper() {
    }

    @Override
    public final Object apply(Object o) {
        // An exception thrown here leaves apply, so RxJava ends the stream with an error rather
        // than emitting the value.
        TsApi.validateResponse(o);
        return o;
    }

    public TsResponseMapper(int i) {
    }
}
