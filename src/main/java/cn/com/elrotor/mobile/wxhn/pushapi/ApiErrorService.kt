/*
 * Turns an API or crash error into a JSON map of app, device and request details and posts it in
 * the background; report returns without waiting for the upload.
 */
package cn.com.elrotor.mobile.wxhn.pushapi

import android.os.Build
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.network.interceptor.IApiErrorReportService
import cn.com.elrotor.composebase.utils.GsonUtils
import com.evnedor.xsn.R
import com.google.auto.service.AutoService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 错误上报：把出错的地址、参数、返回码和错误信息（崩溃时为崩溃日志）连同应用与设备信息发到推送服务器
 */
@AutoService(IApiErrorReportService::class)
class ApiErrorService : IApiErrorReportService {
    val tag = "ApiErrorService"

    override fun report(url: String, params: Map<String, String>?, code: Int?, errorMessage: String) {
        val app = ComposeBaseApplication.instance!!
        // linkedMapOf keeps insertion order, so the JSON keys come out in this order; null params
        // or code become empty strings.
        val report = linkedMapOf(
            "appid" to app.getString(R.string.appid),
            "platform" to "android",
            "device_model" to Build.MODEL,
            "osver" to Build.VERSION.SDK_INT.toString(),
            "url" to url,
            "params" to (params?.let { GsonUtils.toJson(it) } ?: ""),
            "code" to (code?.toString() ?: ""),
            "error" to errorMessage,
        )
        val body = GsonUtils.toJson(report).toRequestBody("application/json; charset=utf-8".toMediaType())
        // A new IO-dispatcher scope per report, tied to no lifecycle, so the upload goes on after
        // the caller moves on.
        CoroutineScope(Dispatchers.IO).launch {
            postErrorToServer2(body, this@ApiErrorService, url)
        }
    }
}
