package cn.com.elrotor.mobile.network.base

import cn.com.elrotor.mobile.network.environment.EnvironmentDebugTool
import io.reactivex.functions.Function
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * A Retrofit host for RxJava services: Observables subscribe on io, deliver on the main thread and
 * fail with ResponseThrowable (VocRxJava2CallAdapterFactory). The server address comes from
 * EnvironmentDebugTool.
 */
abstract class RxJavaBaseNetworkApi {
    abstract fun getBaseUrl(): String
    abstract fun getDevBaseUrl(): String
    open fun getInterceptor(): Interceptor? = null
    /** Runs on every response before BasicAppErrorHandler; may throw to fail the request. */
    open fun getErrorMapper(): Function<Any, Any>? = null

    private var retrofitUrl: String? = null
    private var retrofitInstance: Retrofit? = null

    /** Built again when the server address changes. */
    val retrofit: Retrofit
        @Synchronized get() {
            val url = EnvironmentDebugTool.getServerUrl(getBaseUrl(), getDevBaseUrl())
            if (retrofitInstance == null || retrofitUrl != url) {
                val builder = OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                getInterceptor()?.let { builder.addInterceptor(it) }
                retrofitInstance = Retrofit.Builder()
                    .baseUrl(url)
                    .client(builder.build())
                    .addCallAdapterFactory(VocRxJava2CallAdapterFactory.of(getErrorMapper()))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                retrofitUrl = url
            }
            return retrofitInstance!!
        }
}
