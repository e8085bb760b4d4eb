package cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse

import java.io.IOException

/**
 * The outcome of a suspend Retrofit call, returned instead of thrown.
 */
sealed class NetworkResponse<out T> {
    /** A 2xx response with its parsed body. */
    data class Success<T>(val body: T, val code: Int) : NetworkResponse<T>()

    /** A non-2xx response; body is the raw error body text, if any. */
    data class ApiError(val body: String?, val code: Int) : NetworkResponse<Nothing>()

    /** The request failed on the way (no connection, timeout, broken stream). */
    data class NetworkError(val error: IOException?) : NetworkResponse<Nothing>()

    /** Anything else, such as a body that could not be parsed. */
    data class UnknownError(val error: Throwable?) : NetworkResponse<Nothing>()
}
