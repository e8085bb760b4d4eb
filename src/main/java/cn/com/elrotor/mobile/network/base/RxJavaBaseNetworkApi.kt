package cn.com.elrotor.mobile.network.base

import cn.com.elrotor.composebase.network.base.KotlinCoroutineBaseNetworkApi
import io.reactivex.functions.Function
import retrofit2.CallAdapter

/**
 * A Retrofit host for RxJava services: Observables subscribe on io, deliver on the main thread and
 * fail with ResponseThrowable (VocRxJava2CallAdapterFactory). The server address and the client
 * are those of KotlinCoroutineBaseNetworkApi.
 */
abstract class RxJavaBaseNetworkApi : KotlinCoroutineBaseNetworkApi() {
    /** Runs on every response before BasicAppErrorHandler; may throw to fail the request. */
    open fun getErrorMapper(): Function<Any, Any>? = null

    override fun getRxCallAdapterFactory(): CallAdapter.Factory = VocRxJava2CallAdapterFactory.of(getErrorMapper())
}
