/*
 * Retrofit sees a suspend method as returning Call<NetworkResponse<T>>. The factory accepts that
 * type, the adapter has bodies converted as T, and the wrapper call reports every outcome as a
 * successful Response holding a NetworkResponse. Because nothing reaches onFailure, the caller
 * gets ApiError, NetworkError or UnknownError as a value instead of an exception.
 */
package cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Lets suspend service methods return NetworkResponse<T>: the call never throws, its outcome is one
 * of the NetworkResponse cases.
 */
class NetworkResponseAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // A suspend method is seen by Retrofit as returning Call<NetworkResponse<T>>.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        // Example: Call<NetworkResponse<List<String>>> gives callType
        // NetworkResponse<List<String>> and bodyType List<String>. A raw NetworkResponse without a
        // type argument is declined.
        val callType = getParameterUpperBound(0, returnType)
        if (getRawType(callType) != NetworkResponse::class.java || callType !is ParameterizedType) return null
        val bodyType = getParameterUpperBound(0, callType)
        return NetworkResponseCallAdapter<Any>(bodyType)
    }
}

private class NetworkResponseCallAdapter<T : Any>(private val bodyType: Type) :
    CallAdapter<T, Call<NetworkResponse<T>>> {
    /**
     * The converter is chosen for this type, so the body is parsed as T, not as NetworkResponse.
     */
    override fun responseType(): Type = bodyType
    override fun adapt(call: Call<T>): Call<NetworkResponse<T>> = NetworkResponseCall(call)
}

private class NetworkResponseCall<T : Any>(private val delegate: Call<T>) : Call<NetworkResponse<T>> {
    override fun enqueue(callback: Callback<NetworkResponse<T>>) {
        delegate.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                callback.onResponse(this@NetworkResponseCall, Response.success(toNetworkResponse(response)))
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                // IOException marks a transport failure. Anything else, such as a converter
                // failing on the body, becomes UnknownError.
                val result = if (t is IOException) NetworkResponse.NetworkError(t) else NetworkResponse.UnknownError(t)
                callback.onResponse(this@NetworkResponseCall, Response.success(result))
            }
        })
    }

    private fun toNetworkResponse(response: Response<T>): NetworkResponse<T> {
        val body = response.body()
        // A 2xx with a null body, such as 204, becomes UnknownError because Success needs a
        // non-null body.
        return if (response.isSuccessful) {
            if (body != null) NetworkResponse.Success(body, response.code())
            else NetworkResponse.UnknownError(IllegalStateException("empty body, code " + response.code()))
        } else {
            // string() consumes the error body, and ApiError keeps the text together with the
            // status code.
            NetworkResponse.ApiError(response.errorBody()?.string(), response.code())
        }
    }

    override fun execute(): Response<NetworkResponse<T>> =
        throw UnsupportedOperationException("NetworkResponseCall supports only enqueue")

    /**
     * Cloning the delegate keeps the copy wrapped, so it still yields NetworkResponse.
     */
    override fun clone(): Call<NetworkResponse<T>> = NetworkResponseCall(delegate.clone())
    override fun isExecuted(): Boolean = delegate.isExecuted
    override fun cancel() = delegate.cancel()
    override fun isCanceled(): Boolean = delegate.isCanceled
    override fun request(): Request = delegate.request()
    override fun timeout(): Timeout = delegate.timeout()
}
