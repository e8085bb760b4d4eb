package cn.com.elrotor.mobile.network.xhn

import app.network.interceptors.TsResponseMapper
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.mobile.network.base.RxJavaBaseNetworkApi
import interceptor.HeaderInterceptor
import io.reactivex.functions.Function
import okhttp3.Interceptor

/**
 * The TS (xiangwen) server, for RxJava services. A response whose state code is not 1 fails the
 * request with a ResponseThrowable carrying the server's message.
 */
object TsApi : RxJavaBaseNetworkApi() {
    override fun getBaseUrl(): String = "https://api-ts.newsapp.example/"

    override fun getDevBaseUrl(): String = "https://dev-ts.newsapp.example/"

    override fun getInterceptor(): Interceptor? = HeaderInterceptor()

    override fun getErrorMapper(): Function<Any, Any>? = TsResponseMapper()

    @JvmStatic
    fun <T> getApiForRxJava(service: Class<T>): T = retrofit.create(service)

    /** Throws a ResponseThrowable when response is a VocBaseResponse that reports a failure. */
    @JvmStatic
    fun validateResponse(response: Any?) {
        if (response is VocBaseResponse && response.stateCode != 1 && response.oldStateCode != 1) {
            throw ResponseThrowable(response.message, null, response.stateCode)
        }
    }
}
