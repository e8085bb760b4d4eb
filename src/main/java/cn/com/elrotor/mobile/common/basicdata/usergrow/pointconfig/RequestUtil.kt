package cn.com.elrotor.mobile.common.basicdata.usergrow.pointconfig

import okhttp3.FormBody
import okhttp3.Request

/**
 * Reads what the points rules match on from an intercepted request.
 */
object RequestUtil {
    /** The request's url, or null without a request. */
    fun getUrl(request: Request?): String? = request?.url?.toString()

    /** The request's query parameters and form fields, by name. */
    fun getRequestParams(request: Request?): Map<String, String> {
        val params = HashMap<String, String>()
        request ?: return params
        val url = request.url
        for (name in url.queryParameterNames) {
            params[name] = url.queryParameter(name) ?: ""
        }
        val body = request.body
        if (body is FormBody) {
            for (i in 0 until body.size) {
                params[body.name(i)] = body.value(i)
            }
        }
        return params
    }
}
