package cn.com.elrotor.mobile.network.xhn

import cn.com.elrotor.composebase.network.base.KotlinCoroutineBaseNetworkApi
import cn.com.elrotor.mobile.common.utils.Tools
import cn.com.elrotor.mobile.network.base.VocRxJava2CallAdapterFactory
import interceptor.HeaderInterceptor
import java.security.MessageDigest
import okhttp3.Interceptor
import retrofit2.CallAdapter

/**
 * The Xhnapi server (messages: comment replies, likes). Same shape as XhnRmtApi; its requests
 * are signed with getRequestParams.
 */
object XhnapiApi : KotlinCoroutineBaseNetworkApi() {
    @JvmStatic
    val instance: XhnapiApi
        get() = this

    override fun getBaseUrl(): String = "https://xhnapi.newsapp.example/"

    override fun getDevBaseUrl(): String = "https://dev-xhnapi.newsapp.example/"

    override fun getInterceptor(): Interceptor? = HeaderInterceptor()

    override fun getRxCallAdapterFactory(): CallAdapter.Factory = VocRxJava2CallAdapterFactory.of(null)

    @JvmStatic
    fun <T> getApiForRxJava(service: Class<T>): T = getService(service)

    /**
     * The signature of a request to module: this device's id, the time (seconds) and
     * hash = md5(deviceid + time + module), all from one call.
     */
    @JvmStatic
    fun getRequestParams(module: String): Map<String, String> {
        val deviceId = Tools.getUuid()
        val time = (System.currentTimeMillis() / 1000).toString()
        val hash = MessageDigest.getInstance("MD5").digest((deviceId + time + module).toByteArray())
            .joinToString("") { "%02x".format(it) }
        return mapOf("deviceid" to deviceId, "time" to time, "hash" to hash)
    }
}
