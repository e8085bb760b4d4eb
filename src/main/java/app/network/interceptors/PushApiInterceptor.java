/*
 * OkHttp interceptor that hands the whole chain to PushCoroutineApi.signedIntercept and returns
 * its response, so any IOException from that call reaches OkHttp's caller.
 */
package app.network.interceptors;

import cn.com.elrotor.mobile.network.xhn.PushCoroutineApi;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class PushApiInterceptor implements Interceptor {
    public PushApiInterceptor() {
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        return PushCoroutineApi.signedIntercept(chain);
    }

    /**
     * The int argument is ignored.
     */
    public PushApiInterceptor(int i) {
    }
}
