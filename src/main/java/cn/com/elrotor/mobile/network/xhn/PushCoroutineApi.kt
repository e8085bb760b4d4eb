package cn.com.elrotor.mobile.network.xhn

import cn.com.elrotor.composebase.network.base.KotlinCoroutineBaseNetworkApi
import app.network.interceptors.PushApiInterceptor
import interceptor.HeaderInterceptor
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The push server (device tokens, error reports). Services use suspend functions returning
 * NetworkResponse.
 */
object PushCoroutineApi : KotlinCoroutineBaseNetworkApi() {
    override fun getBaseUrl(): String = "https://api-push.newsapp.example/"

    override fun getDevBaseUrl(): String = "https://dev-push.newsapp.example/"

    override fun getInterceptor(): Interceptor? = PushApiInterceptor()

    /**
     * What PushApiInterceptor does to each push request: it goes out with the app's identity (app
     * id, version, the user's token), as HeaderInterceptor puts it; the sources show no other
     * signature for the push server.
     */
    @JvmStatic
    fun signedIntercept(chain: Interceptor.Chain): Response = HeaderInterceptor().intercept(chain)
}
