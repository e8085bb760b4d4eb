package cn.com.elrotor.mobile.network.xhn

import cn.com.elrotor.composebase.network.base.KotlinCoroutineBaseNetworkApi
import interceptor.HeaderInterceptor
import okhttp3.Interceptor

/**
 * The push server (device tokens, error reports). Services use suspend functions returning
 * NetworkResponse.
 */
object PushCoroutineApi : KotlinCoroutineBaseNetworkApi() {
    override fun getBaseUrl(): String = "https://api-push.newsapp.example/"

    override fun getDevBaseUrl(): String = "https://dev-push.newsapp.example/"

    override fun getInterceptor(): Interceptor? = HeaderInterceptor()
}
