/*
 * Runs a camera QR scanner screen that can also decode a code from a gallery image, then routes
 * the decoded text to one of two consumers. Camera frames go through the analyzer from
 * createAnalyzer into onScanResultCallback. Photos go from the permission request through the
 * picker result, a background decode and back to the main thread. Both paths end in handleResult,
 * where the isJs flag read in initUI chooses between an RxBus ScanEvent and the scan service. Each
 * handled result, found or not, schedules analysis to resume after three seconds.
 */
package cn.com.elrotor.mobile.scanlibrary

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.core.view.WindowCompat

import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils
import cn.com.elrotor.mobile.common.permission.DeclarationPermissionManager
import cn.com.elrotor.mobile.common.rxbusevent.ScanEvent
import cn.com.elrotor.mobile.common.services.MonitorParams
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.utils.Tools

import com.google.zxing.Result
import com.king.camera.scan.AnalyzeResult
import com.king.camera.scan.CameraScan
import com.king.camera.scan.analyze.Analyzer
import com.king.zxing.BarcodeCameraScanActivity
import com.king.zxing.DecodeConfig
import com.king.zxing.DecodeFormatManager
import com.king.zxing.analyze.MultiFormatAnalyzer
import com.king.zxing.util.CodeUtils

class ScanActivity : BarcodeCameraScanActivity() {
    val TAG = "ScanActivity"

    companion object {
        const val REQUEST_CODE_PICK_IMAGE = 1
    }

    /**
     * Set in initUI from the "isJS" launch extra, defaulting to false; when true, results are
     * posted on RxBus and the screen finishes instead of going to the scan service.
     */
    private var isJs = false


    fun runInBackground(runnable: Runnable?) {
        // Starts a new thread on each call so that image decoding stays off the main thread.
        Thread(runnable).start()
    }

    override fun getLayoutId(): Int = R.layout.activity_scan_v2

    override fun createAnalyzer(): Analyzer<Result> {
        val decodeConfig = DecodeConfig()
        // Live scanning looks only for QR codes, inside a centred area sized by the 0.8 ratio with
        // zero offsets; photo decoding uses every format instead.
        decodeConfig.setHints(DecodeFormatManager.QR_CODE_HINTS)
            .setFullAreaScan(false)
            .setAreaRectRatio(0.8f)
            .setAreaRectVerticalOffset(0)
            .setAreaRectHorizontalOffset(0)
        return MultiFormatAnalyzer(decodeConfig)
    }

    override fun initCameraScan(cameraScan: CameraScan<Result>) {
        super.initCameraScan(cameraScan)
        cameraScan.setPlayBeep(true)
        cameraScan.setVibrate(true)
    }

    override fun initUI() {
        super.initUI()
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, false, true, findViewById(R.id.top_bar))

        findViewById<View>(R.id.ivLeft).setOnClickListener(this::onBackClick)
        findViewById<View>(R.id.btnAr).setOnClickListener(this::onArButtonClick)
        findViewById<View>(R.id.ivPhoto).setOnClickListener(this::onPhotoButtonClick)
        isJs = intent.getBooleanExtra("isJS", false)
        SPIInstance.monitorService().trackEvent("scan_click")
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker, or one that returns no data, is ignored without any toast.
        if (Activity.RESULT_OK != resultCode || data == null) {
            return
        }
        if (requestCode == REQUEST_CODE_PICK_IMAGE) {
            handlePickedImage(data)
        }
    }

    fun onBackClick(view: View) {
        onBackPressed()
    }

    fun onArButtonClick(view: View) {
        // The AR button does nothing outside the special build, and Tools.isFastClick filters
        // repeated taps.
        if (ComposeBaseApplication.isSpecialBuild && !Tools.isFastClick()) {
            try {
                val intent = Intent(Intent.ACTION_MAIN)
                intent.setClassName(
                    "com.unity.ar",
                    "com.unity.ar.UnityArInitActivity"
                )
                // NEW_TASK is needed because the intent is started from the application context,
                // not from this activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ComposeBaseApplication.instance!!.startActivity(intent)
            } catch (e: Exception) {
                // If no activity matches the explicit component, startActivity throws
                // ActivityNotFoundException, which lands here and passes control to the AR
                // service.
                SPIInstance.arService.onLaunchFailed(this)
            }
        }
    }

    /**
     * 选择系统图片并解析
     */
    fun onPhotoButtonClick(view: View) {
        // The picker opens only from onGranted, but the scan_photo event below is tracked as soon
        // as the request is made, whatever the user decides.
        DeclarationPermissionManager.requestPermission(
            "scan_photo",
            getStoragePermissions().toTypedArray(),
            object : DeclarationPermissionManager.PermissionClickCallBack() {
                override fun onGranted() {
                    val openAlbumIntent = Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    )
                    openAlbumIntent.setDataAndType(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        "image/*"
                    )
                    startActivityForResult(openAlbumIntent, REQUEST_CODE_PICK_IMAGE)
                }
            }, true
        )
        SPIInstance.monitorService().trackEvent("scan_photo")
    }

    private fun getStoragePermissions(): List<String> {
        // From API 33 (TIRAMISU), gallery images need READ_MEDIA_IMAGES; older versions ask for
        // WRITE_EXTERNAL_STORAGE.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            listOf(Manifest.permission.READ_MEDIA_IMAGES)
        else
            listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    private fun handlePickedImage(data: Intent) {
        val path: String? =
            UriUtils.getPath(this, data)
        // An unresolved path ends the flow quietly, so unlike a failed decode it shows no toast.
        if (TextUtils.isEmpty(path)) {
            return
        }
        // 异步解析
        runInBackground { decodeImage(path!!) }
    }

    private fun decodeImage(path: String) {
        // Decodes with all supported formats, not only QR. A null result becomes an empty string,
        // which handleResult treats as not found and answers with a toast.
        val decodeResult = CodeUtils.parseCode(path, DecodeFormatManager.ALL_HINTS) ?: ""
        // 将解析的结果返回到主线程
        runOnUiThread {
            reportDecodedText(decodeResult)
        }
    }

    /**
     * 上报解析的文本
     */
    private fun reportDecodedText(result: String) {
        handleResult(result, true)
    }


    override fun onScanResultCallback(result: AnalyzeResult<Result>) {
        val text: String = result.result.text
        // Camera hits reach handleResult with fromPhoto false, and photo decodes arrive with true.
        handleResult(text, false)
    }


    /**
     * Null or empty text shows a toast. Any other text is dispatched according to isJs and then
     * tracked as scan_succeed, with the text as scan_result.
     */
    private fun handleResult(result: String?, fromPhoto: Boolean) {
        var result = result ?: ""
        if (!result.isNullOrEmpty()) {
            if (isJs) {
                RxBus.getDefault().post(ScanEvent(result))
                finish()
            } else {
                // The scan service decides what to do with the text, and this screen finishes only
                // when the service invokes the callback.
                SPIInstance.scanService.checkResult(this, result) {
                    finish()
                }
            }

            var params = MonitorParams.create()
            params.put("scan_result", result)
            SPIInstance.monitorService().trackEventWithParams(
                "scan_succeed", params
            )
        } else {

            Toast.makeText(this, "未识别到二维码", Toast.LENGTH_SHORT).show()
        }

        // 3 秒后调用 q(true)
        Handler(Looper.getMainLooper()).postDelayed({
            cameraScan.setAnalyzeImage(true)
        }, 3000)

    }
}
