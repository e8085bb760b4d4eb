package cn.com.elrotor.composebase.network.base

import cn.com.elrotor.composebase.network.interceptor.PointsInterceptor
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponseAdapterFactory
import cn.com.elrotor.mobile.network.environment.EnvironmentDebugTool
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSession

/**
 * A Retrofit host. Suspend service methods may return NetworkResponse; Observable returns work too.
 * The server address comes from EnvironmentDebugTool: its server URL setting when one is stored,
 * otherwise getBaseUrl() or getDevBaseUrl() by the selected environment.
 */
abstract class KotlinCoroutineBaseNetworkApi {
    abstract fun getBaseUrl(): String
    abstract fun getDevBaseUrl(): String
    open fun getInterceptor(): Interceptor? = null
    /** The adapter for RxJava return types. */
    open fun getRxCallAdapterFactory(): CallAdapter.Factory = RxJava2CallAdapterFactory.create()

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
                builder.addInterceptor(PointsInterceptor())
                retrofitInstance = Retrofit.Builder()
                    .baseUrl(url)
                    .client(builder.build())
                    .addCallAdapterFactory(NetworkResponseAdapterFactory())
                    .addCallAdapterFactory(getRxCallAdapterFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                retrofitUrl = url
            }
            return retrofitInstance!!
        }

    fun <T> getService(service: Class<T>): T = retrofit.create(service)

    companion object {
        @JvmStatic
        var networkRequiredInfo: INetworkRequiredInfo? = null

        /** Whether hostname is the host of api's current server address. */
        @JvmStatic
        fun checkHostname(api: KotlinCoroutineBaseNetworkApi, hostname: String?, session: SSLSession?): Boolean =
            api.retrofit.baseUrl().host == hostname
    }
}
