/*
 * Supplies the network settings for this API client by overriding the hooks of
 * RxJavaBaseNetworkApi. The production and dev base URLs are picked by the app's channel id, every
 * request gets a HeaderInterceptor, and services are built from the base class's retrofit
 * instance.
 */
package cn.com.elrotor.mobile.network.xhncloud

import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.mobile.network.base.RxJavaBaseNetworkApi
import okhttp3.Interceptor
import interceptor.HeaderInterceptor

object ApixhncloudApi:RxJavaBaseNetworkApi() {
    /**
     * Appended as the last path segment of every base URL, so both hosts resolve to paths under
     * /v3/.
     */
    const val API_VERSION = "v3"


    @JvmStatic
    fun prepare() {

    }

    @JvmStatic
    fun getCommonParams(): HashMap<String, String> {
        // A fresh map is built on each call and holds only the channel id under "appid"; the `!!`
        // throws if the application instance is not set yet.
        val params = HashMap<String, String>()
        params["appid"] = ComposeBaseApplication.instance!!.channelId
        return params
    }

    @Deprecated(
        "getApiForRxJava",
        ReplaceWith("getApiForKotlinCoroutine")
    )
    @JvmStatic
    fun <T> createService(serviceClass: Class<T>): T {
        // Each call creates a new proxy from the shared retrofit instance of the base class.
        return retrofit.create(serviceClass)
    }

    override fun getBaseUrl(): String {
        //渠道122使用独立的接口域名
        return when (ComposeBaseApplication.instance!!.channelId) {
            "122" -> "https://api2.newsapp.example/$API_VERSION/"
            else -> "https://api-cloud.newsapp.example/$API_VERSION/"
        }
    }

    override fun getDevBaseUrl(): String {
        //渠道122使用独立的接口域名
        return when (ComposeBaseApplication.instance!!.channelId) {
            "122" -> "https://dev-a.newsapp.example/$API_VERSION/"
            else -> "https://dev-b.newsapp.example/$API_VERSION/"
        }
    }

    override fun getInterceptor(): Interceptor? {
        return HeaderInterceptor()
    }
}
