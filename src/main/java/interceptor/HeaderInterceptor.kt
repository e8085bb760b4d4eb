package interceptor

import cn.com.elrotor.composebase.network.base.KotlinCoroutineBaseNetworkApi
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Puts the app's identity on every request: the app id and version from the network info, and
 * the user's token when one is stored. Without network info the request goes out unchanged.
 */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val info = KotlinCoroutineBaseNetworkApi.networkRequiredInfo ?: return chain.proceed(chain.request())
        val builder = chain.request().newBuilder()
            .header("appid", info.getAppId())
            .header("version", info.getVersionName())
        val token = info.getToken()
        if (token.isNotEmpty()) {
            builder.header("token", token)
        }
        return chain.proceed(builder.build())
    }
}
