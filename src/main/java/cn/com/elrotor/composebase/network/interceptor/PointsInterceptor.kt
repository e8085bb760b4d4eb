package cn.com.elrotor.composebase.network.interceptor

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Shows every request that passes to requestCallback (the points rules, which award points for
 * the urls they name) while that callback is enabled.
 */
class PointsInterceptor : Interceptor {
    interface RequestCallback {
        fun onRequest(request: Request?)

        fun isEnabled(): Boolean
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        requestCallback?.let { if (it.isEnabled()) it.onRequest(request) }
        return chain.proceed(request)
    }

    companion object {
        @JvmStatic
        var requestCallback: RequestCallback? = null
    }
}
