/*
 * Configures the TuiGuang host with the common header interceptor and leaves getErrorMapper at its
 * null default.
 */
package cn.com.elrotor.mobile.network.xhn

import cn.com.elrotor.mobile.network.base.RxJavaBaseNetworkApi
import interceptor.HeaderInterceptor
import okhttp3.Interceptor

/**
 * The TuiGuang server (messages, user growth), for RxJava services.
 */
object TuiGuangApi : RxJavaBaseNetworkApi() {
    override fun getBaseUrl(): String = "https://api-tg.newsapp.example/"

    override fun getDevBaseUrl(): String = "https://dev-tg.newsapp.example/"

    override fun getInterceptor(): Interceptor? = HeaderInterceptor()

    /**
     * Builds a service from the inherited retrofit instance on every call.
     */
    @JvmStatic
    fun <T> getApiForRxJava(service: Class<T>): T = retrofit.create(service)
}
