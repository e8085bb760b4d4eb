/*
 * Handles QR codes for the app: it opens scan results, asks for camera permission to start
 * scanning, renders text into a QR bitmap, and decodes a QR code from a bitmap. Decoding runs on a
 * worker thread and posts the text back to the main thread. The text then goes through
 * checkResult, which sends any http or https link to a whitelist check on the server. Whitelisted
 * links open in the app's web view, other links need user confirmation before going to an external
 * viewer, and non-link text is shown on the result screen.
 */
package cn.com.elrotor.mobile.scanlibrary

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.base.util.Logcat
import cn.com.elrotor.mobile.base.widget.CommonDialog
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.api.UserGrowApiInterface
import cn.com.elrotor.mobile.common.api.beans.AppScanCheckResultData
import cn.com.elrotor.mobile.common.permission.DeclarationPermissionManager
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.services.scan.IScanService
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.TuiGuangApi
import com.google.auto.service.AutoService
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.king.zxing.DecodeFormatManager
import com.king.zxing.util.CodeUtils
import java.util.HashMap

/**
 * AutoService writes the service-loader entry, so lookups for IScanService can find this class.
 */
@AutoService(IScanService::class)
class ScanService : IScanService {
    override fun showScanResult(context: Context?, result: String?) {
        // The text goes under the extra key "result"; with a null context the intent is built but
        // never started.
        val intent = Intent(context, ScanResultActivity::class.java)
        intent.putExtra("result", result)
        context?.startActivity(intent)
    }

    override fun setScanEnabled(
        context: Context?,
        enabled: Boolean?
    ) {
        // Nothing happens for a null context; otherwise the camera permission is requested under
        // the "scan_code" key, and OpenScanCallback receives the context and the enabled flag.
        context?.let {
            DeclarationPermissionManager.requestPermission(
                "scan_code",
                DeclarationPermissionManager.getPermissions("android.permission.CAMERA"),
                OpenScanCallback(it, enabled)
            )
        }
    }

    override fun createQrCodeBitmap(content: String?): Bitmap? {
        // UTF-8 lets non-ASCII content encode, level L is the lowest error correction (denser
        // payload room), and a margin of 1 keeps a thin quiet zone.
        val hintMap = HashMap<EncodeHintType, Any>()
        hintMap[EncodeHintType.CHARACTER_SET] = "utf-8"//编码
        hintMap[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.L//容错级别
        hintMap[EncodeHintType.MARGIN] = 1//白边宽度
        // A null content is encoded as an empty string; the x50 dimension is used as the size, and
        // no logo bitmap is passed.
        return CodeUtils.createQRCode(
            content ?: "",
            ComposeBaseApplication.instance!!.resources.getDimension(R.dimen.x50).toInt(), null, 0.2f, hintMap,//二维码的宽高,logo,缩放比例,
            Color.BLACK//二维码颜色
        )
    }

    override fun saveBitmap(context: Context, bitmap: Bitmap) {
        // Decoding is kept off the calling thread; decodeBitmapAndHandle hands its result back to
        // the main looper.
        Thread { decodeBitmapAndHandle(bitmap, this, context) }.start()
    }

    override fun checkResult(context: Context, result: String, action: () -> Unit) {
        if (result.startsWith("http://") || result.startsWith("https://")) {
            //查询白名单结果
            val userGrowApiInterface = TuiGuangApi.getApiForRxJava(UserGrowApiInterface::class.java)
            // The check uses version "v2" and the channel id; the result reaches the anonymous
            // MvvmNetworkObserver through BaseObserver.
            userGrowApiInterface.checkScanResult("v2", ComposeBaseApplication.instance!!.channelId, result)
                .subscribe(BaseObserver(null,
                    object : MvvmNetworkObserver<AppScanCheckResultData> {
                        override fun onError(throwable: ResponseThrowable) {
                            Toast.makeText(context, throwable.message ?: "", Toast.LENGTH_SHORT).show()
                        }

                        override fun onSuccess(data: AppScanCheckResultData?, isFromCache: Boolean) {
                            data?.let {
                                // Code 1 means whitelisted. Any other code shows a confirm dialog,
                                // and action runs only if the external activity starts. If data is
                                // null, neither branch runs.
                                if (it.code == 1) {
                                    //白名单查询成功，记录链接
                                    SPIInstance.webService.openUrl(ComposeBaseApplication.instance, result)
                                    action()
                                } else {
                                    //白名单查询失败，进行弹窗提示，用户选择是继续浏览器打开，还是返回
                                    CommonDialog.showConfirmDialog(
                                        context,
                                        "即将离开${ComposeBaseApplication.pendingMessage}",
                                        "该网页链接可能不是${ComposeBaseApplication.pendingMessage}提供，如需继续访问，请注意保护好个人信息",
                                        "返回",
                                        "继续访问"
                                    ) {
                                        //弹窗确定，系统浏览器打开，或者三方应用打开
                                        startExternalViewIntent(result, context, action)
                                    }
                                }
                            }
                        }

                    }))
        } else {
            // Non-link text is passed to whichever IScanService the loader returns, which shows it
            // on the result screen.
            VocServiceLoader.load(IScanService::class.java).showScanResult(context, result)
        }
    }

    /**
     * Reports through action: false for non-links, request errors and any code other than 1, and
     * true only for code 1. Null data invokes nothing.
     */
    override fun checkWhiteList(result: String, action: (isWhiteList: Boolean) -> Unit) {
        if (result.startsWith("http://") || result.startsWith("https://")) {
            //查询白名单结果
            val userGrowApiInterface = TuiGuangApi.getApiForRxJava(UserGrowApiInterface::class.java)
            userGrowApiInterface.checkScanResult("v2", ComposeBaseApplication.instance!!.channelId, result)
                .subscribe(BaseObserver(null,
                    object : MvvmNetworkObserver<AppScanCheckResultData> {
                        override fun onError(throwable: ResponseThrowable) {
                            MyToast.show(throwable.message ?: "")
                            action.invoke(false)
                        }

                        override fun onSuccess(data: AppScanCheckResultData?, isFromCache: Boolean) {
                            data?.let {
                                if (it.code == 1) {
                                    //白名单查询成功
                                    action.invoke(true)
                                } else {
                                    action.invoke(false)
                                }
                            }
                        }

                    }))
        }else{
            action.invoke(false)
        }
    }

    companion object {
        /**
         * 解析图片中的二维码，并在主线程处理结果
         */
        private fun decodeBitmapAndHandle(
            bitmap: Bitmap,
            scanService: ScanService,
            context: Context,
        ) {
            // A failed decode returns null and becomes "", which makes handleScanText show the "no
            // QR code found" toast.
            val text = CodeUtils.parseCode(bitmap, DecodeFormatManager.ALL_HINTS) ?: ""
            // This runs on the thread started by saveBitmap, so the work is posted to the main
            // looper, where toasts, dialogs and starting activities can run.
            Handler(Looper.getMainLooper()).post {
                handleScanText(text, scanService, context)
            }
        }

        /**
         * 处理扫描结果
         */
        private fun handleScanText(
            text: String,
            scanService: ScanService,
            context: Context,
        ) {
            if (!TextUtils.isEmpty(text)) {
                // An empty action is passed, so no follow-up happens after the link is opened.
                scanService.checkResult(
                    context,
                    text
                ) {}
            } else {
                Toast.makeText(context, "未识别到二维码", Toast.LENGTH_SHORT).show()
            }
        }

        private fun startExternalViewIntent(
            url: String,
            context: Context,
            action: () -> Unit,
        ) {
            try {
                // action runs only if startActivity does not throw. For example, a URI that no
                // installed app can handle throws an exception, which is logged, and action is
                // skipped.
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                action.invoke()
            } catch (e: Exception) {
                Logcat.D("无法打开第三方应用")
            }
        }
    }
}
