/*
 * Configures the XhnRmt host with the header interceptor and an RxJava call adapter factory that
 * has no error mapper.
 */
package cn.com.elrotor.mobile.network.xhn

import cn.com.elrotor.composebase.network.base.KotlinCoroutineBaseNetworkApi
import cn.com.elrotor.mobile.network.base.VocRxJava2CallAdapterFactory
import interceptor.HeaderInterceptor
import okhttp3.Interceptor
import retrofit2.CallAdapter

/**
 * The XhnRmt server. Services may use suspend functions returning NetworkResponse, or RxJava
 * Observables (io thread, main-thread delivery, ResponseThrowable errors).
 */
object XhnRmtApi : KotlinCoroutineBaseNetworkApi() {
    /**
     * Returns the object itself, for Java callers that expect an instance getter.
     */
    @JvmStatic
    val instance: XhnRmtApi
        get() = this

    override fun getBaseUrl(): String = "https://api-rmt.newsapp.example/"

    override fun getDevBaseUrl(): String = "https://dev-rmt.newsapp.example/"

    override fun getInterceptor(): Interceptor? = HeaderInterceptor()

    override fun getRxCallAdapterFactory(): CallAdapter.Factory = VocRxJava2CallAdapterFactory.of(null)

    /**
     * createService, getApiForCoroutine, getApiForRxJava and getApi differ only in name; each
     * returns getService(service).
     */
    @JvmStatic
    fun <T> createService(service: Class<T>): T = getService(service)

    @JvmStatic
    fun <T> getApiForCoroutine(service: Class<T>): T = getService(service)

    @JvmStatic
    fun <T> getApiForRxJava(service: Class<T>): T = getService(service)

    fun <T> getApi(service: Class<T>): T = getService(service)
}
