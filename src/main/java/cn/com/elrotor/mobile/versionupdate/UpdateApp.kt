/*
 * Checks a remote endpoint for a newer build of the app, parses the reply, and then either prompts
 * the user or downloads and installs without asking. The Compose popup entry point finds the
 * hosting Activity and calls checkUpdate. checkUpdate gathers package and device facts, picks one
 * of four endpoints and gives the update library a callback. Both update callbacks turn the JSON
 * into a bean through parseUpdateBean, which compares the remote versionCode with the installed
 * one. The isChecking flag is set in each callback's onBefore and cleared in onAfter or on an
 * exception, so overlapping checks are dropped.
 */
package cn.com.elrotor.mobile.versionupdate

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Process
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalContext

import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory.DialogPopupTask
import cn.com.elrotor.mobile.base.widget.SafeDialogOper
import cn.com.elrotor.mobile.base.widget.VocTextView
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.rxbusevent.NewVersionEvent
import cn.com.elrotor.mobile.common.services.UpdateAppService
import cn.com.elrotor.mobile.common.utils.Tools
import cn.com.elrotor.mobile.network.environment.EnvironmentDebugTool

import com.google.auto.service.AutoService
import com.vector.update_app.SilenceUpdateCallback
import com.vector.update_app.UpdateAppBean
import com.vector.update_app.UpdateAppManager
import com.vector.update_app.UpdateCallback
import com.vector.update_app.listener.ExceptionHandlerHelper
import com.vector.update_app.service.DownloadService
import com.vector.update_app.utils.AppUpdateUtils

import java.io.ByteArrayInputStream
import java.io.File
import java.nio.charset.StandardCharsets
import java.util.HashMap
import java.util.Locale

/**
 * Registered under both interfaces, so the same class can be looked up as the update service and
 * as a main-page popup task.
 */
@AutoService(UpdateAppService::class, DialogPopupTask::class)
class UpdateApp : DialogPopupTask(), UpdateAppService {

    /**
     * Volatile so that a write from a library callback or the exception handler on another thread
     * is seen by the next checkUpdate call.
     */
    @Volatile
    private var isChecking = false

    /**
     * One update dialog shared across calls: showUpdateDialog creates it once and reuses it, and
     * onUpdateClick dismisses it.
     */
    var dialog: Dialog? = null

    companion object {
        const val URL_M = "https://m.example/portal/download/checkupdate"
        const val URL_CLOUD = "https://cloud.example/portal/download/checkupdate"
        const val PLATFORM = "android"
        const val URL_DEV_RMT = "https://dev-media.example/portal/download/checkupdate"
        const val URL_DEV = "https://dev-news.example/portal/download/checkupdate"
    }


    /**
     * Saves the version name and log before posting the event, so a subscriber that reads
     * preferences on the event already sees the new values.
     */
    private fun saveUpdateInfo(updateInfo: UpdateInfo) {
        SharedPreferencesTools.saveNewVersionInfo(
            ComposeBaseApplication.instance,
            updateInfo.getNewVersion(),
            updateInfo.getNewVersionLog()
        )
        RxBus.getDefault().post(NewVersionEvent())
    }

    override fun checkUpdate(
        activity: Activity,
        isForceUpdate: Boolean,
        isAutoDownload: Boolean,
        isShowDialog: Boolean,
        isShowErrorToast: Boolean,
    ) {
        // A call made while a check is in flight is dropped, not queued.
        if (isChecking) return

        try {
            val params = HashMap<String, String>()
            val packageInfo: PackageInfo

            // From TIRAMISU on, getPackageInfo takes PackageInfoFlags; older levels take an int.
            // Both forms ask for no extra data.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageInfo = activity.packageManager.getPackageInfo(
                    activity.packageName,
                    PackageManager.PackageInfoFlags.of(0) // 设置为 0 表示不获取额外的信息
                )
            } else {
                packageInfo = activity.packageManager.getPackageInfo(
                    activity.packageName,
                    0
                )
            }

            // A special build or an isBenShiPin build gets URL_M or URL_DEV; any other build gets
            // URL_CLOUD or URL_DEV_RMT. The default environment picks the first of each pair, so a
            // regular build in a non-default environment uses URL_DEV_RMT.
            val updateUrl = when {
                ComposeBaseApplication.isSpecialBuild -> {
                    if (EnvironmentDebugTool.isDefaultEnvironment()) {
                        URL_M
                    } else {
                        URL_DEV
                    }
                }

                else -> {
                    val isBenShiPin = activity.resources.getBoolean(R.bool.isBenShiPin)
                    when {
                        isBenShiPin -> {
                            if (EnvironmentDebugTool.isDefaultEnvironment()) {
                                URL_M
                            } else {
                                URL_DEV
                            }
                        }

                        else -> {
                            if (EnvironmentDebugTool.isDefaultEnvironment()) {
                                URL_CLOUD
                            } else {
                                URL_DEV_RMT
                            }
                        }
                    }
                }
            }

            // If instance is null, the !! throws; the catch below clears isChecking.
            params["appid"] = ComposeBaseApplication.instance!!.getString(R.string.appid)
            params["platform"] = PLATFORM
            // In test-update mode it reports "0" instead of the installed code, and
            // parseUpdateBean also forces the update status to true in that mode.
            params["versionCode"] = if (EnvironmentDebugTool.isTestAppUpdate()) {
                "0"
            } else {
                packageInfo.versionCode.toString()
            }
            params["osver"] = "" + Build.VERSION.SDK_INT// 系统版本
            params["is_big_screen"] = Tools.isBigScreen().toString()// 是否平板
            params["device_model"] = Build.MODEL.lowercase(Locale.getDefault())// 设备型号
            params["is64Bit"] = "" + Process.is64Bit()// 是否os支持64位
            val builder = UpdateAppManager.Builder()
            builder.setPost(true)
            builder.setActivity(activity)// 更新界面关联的activity
            builder.setHttpManager(UpdateAppHttpUtil())
            builder.setUpdateUrl(updateUrl)// 检查更新的地址
            // On any exception the library reports, this handler clears isChecking so that later
            // checks are not blocked.
            ExceptionHandlerHelper.init { e ->
                isChecking = false
                e.printStackTrace()
            }
            // This overrides the setPost(true) above, so the builder holds false when build()
            // runs.
            builder.setPost(false)
            builder.setParams(params)// 请求新版本信息的参数
            // Auto-download uses the silent callback, which installs once the file arrives;
            // otherwise the interactive callback is used.
            builder.build()
                .checkNewApp(if (isAutoDownload) AutoUpdateCallback(activity, isForceUpdate) else XhnUpdateCallback(activity, isForceUpdate, isShowDialog, isShowErrorToast))
        } catch (e: Exception) {
            // Clears the flag so that a failure during setup does not block all later checks.
            isChecking = false
            e.printStackTrace()
        }
    }

    /**
     * Interactive path: it shows the dialog only when isShowDialog is true and toasts the error
     * only when isShowErrorToast is true.
     */
    inner class XhnUpdateCallback(private val activity: Activity, private val isForceUpdate: Boolean, private val isShowDialog: Boolean, private val isShowErrorToast: Boolean) : UpdateCallback() {
        override fun hasNewApp(updateApp: UpdateAppBean, updateAppManager: UpdateAppManager) {
            if (isShowDialog) {
                showUpdateDialog(activity, updateApp, updateAppManager)
            }
        }

        override fun parseJson(json: String): UpdateAppBean {
            return parseUpdateBean(json, isForceUpdate)
        }

        override fun noNewApp(error: String) {
            if (isShowErrorToast) {
                Toast.makeText(ComposeBaseApplication.instance, error, Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * Pairs with onBefore to bracket the request; it clears the guard that checkUpdate tests.
         */
        override fun onAfter() {
            isChecking = false
        }

        override fun onBefore() {
            isChecking = true
        }
    }

    /**
     * Silent path: nothing is shown when there is no update, and a downloaded file is installed
     * directly.
     */
    inner class AutoUpdateCallback(private val activity: Activity?, private val isForceUpdate: Boolean) : SilenceUpdateCallback() {
        override fun noNewApp(error: String) {

        }

        override fun parseJson(json: String): UpdateAppBean {
            return parseUpdateBean(json, isForceUpdate)
        }

        override fun showDialog(updateApp: UpdateAppBean, updateAppManager: UpdateAppManager, appFile: File) {
            // The Activity may be null or closing by the time the download ends; the install is
            // then skipped.
            if (activity != null && !activity.isFinishing) {
                AppUpdateUtils.installApp(activity, appFile)
            }
        }

        override fun onAfter() {
            isChecking = false
        }

        override fun onBefore() {
            isChecking = true
        }
    }

    /**
     * Empty JSON returns a bean with only default fields. Versions are compared as integers: a
     * remote "120" against a local 118 gives "Yes", and an equal value gives "No". A non-numeric
     * versionCode throws NumberFormatException, which this catch does not handle.
     */
    private fun parseUpdateBean(json: String, isForceUpdate: Boolean): UpdateAppBean {
        val updateAppBean = UpdateAppBean()
        if (!TextUtils.isEmpty(json)) {
            val updateInfo: UpdateInfo = UpdateParser.parse(ByteArrayInputStream(json.toByteArray(StandardCharsets.UTF_8)))
            try {
                val packageManager = ComposeBaseApplication.instance!!.packageManager
                val packageName = ComposeBaseApplication.instance!!.packageName
                val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
                } else {
                    packageManager.getPackageInfo(packageName, 0)
                }

                val appVersion: String = updateInfo.versionCode
                val localVersionCode = packageInfo.versionCode
                // Test-update mode short-circuits the comparison, so the update status is true
                // whatever the versions are.
                val updateStatus = EnvironmentDebugTool.isTestAppUpdate() || Integer.parseInt(appVersion) > localVersionCode

                updateAppBean.update = if (updateStatus) { "Yes" } else { "No" }

                updateAppBean.new_version = updateInfo.versionName
                updateAppBean.apk_file_url = updateInfo.downloadUrl
                updateAppBean.update_log = updateInfo.updateLog
                updateAppBean.target_size = updateInfo.apkSize.toString()
                // constraint comes from the caller's flag, not from the server reply.
                updateAppBean.constraint = isForceUpdate
                updateAppBean.new_md5 = updateInfo.md5

                // Saving and broadcasting happen only when an update is available.
                if (updateStatus) {
                    saveUpdateInfo(updateInfo)
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }
        return updateAppBean
    }

    // 当前网络是否为移动数据网络
    private fun isMobileNetwork(context: Context): Boolean {
        // Returns false when the service, the active network or its capabilities are missing, so
        // an unknown network counts as not cellular and the download starts without confirmation.
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return false

        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
    }

    override fun getDialogPopupTask(): DialogPopupTask {
        return this
    }

    /**
     * LaunchedEffect(Unit) runs once when the composable enters composition and reads isForeground
     * only then, so a later change to foreground does not start a check. It always requests the
     * dialog and never toasts errors.
     */
    @Composable
    override fun DialogPopupTask(isForeground: State<Boolean>) {
        val activity = findActivity(LocalContext.current)
        LaunchedEffect(Unit) {
            if (activity != null && isForeground.value) {
                checkUpdate(
                    activity,
                    AppConfigInstance.isForceUpdate,
                    SharedPreferencesTools.isAutoDownloadUpdate(),
                    true,
                    false
                )
            }
        }
    }

    // 从 Context 链中查找所属的 Activity
    private fun findActivity(context: Context): Activity? {
        // Walks baseContext through the wrapper chain. It returns null when the chain ends without
        // reaching an Activity, for example at an application context.
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) {
                return current
            }
            current = current.baseContext
        }
        return null
    }

    /**
     * Sends the same device parameters without versionCode to a fixed JSON URL. This path does not
     * test or set isChecking, and its exception handler only prints.
     */
    override fun checkUnityArUpdate(activity: Activity?) {
        val params = HashMap<String, String>()
        params["appid"] = ComposeBaseApplication.instance!!.getString(R.string.appid)
        params["platform"] = PLATFORM
        params["osver"] = "" + Build.VERSION.SDK_INT// 系统版本
        params["is_big_screen"] = Tools.isBigScreen().toString() // 是否平板
        params["device_model"] = Build.MODEL.lowercase(Locale.getDefault()) // 设备型号
        params["is64Bit"] = "" + Process.is64Bit()

        val builder = UpdateAppManager.Builder()
        builder.setPost(true)
        builder.setActivity(activity) // 更新界面关联的activity
        builder.setHttpManager(UpdateAppHttpUtil())
        builder.setUpdateUrl("https://h5-cloud.example/app/data/vr.json") // 检查更新的地址
        ExceptionHandlerHelper.init { e -> e.printStackTrace() }
        builder.setPost(false)
        builder.setParams(params)// 请求新版本信息的参数
        builder.build()
            .checkNewApp(UnityArUpdateCallback(activity))
    }

    // 显示更新信息
    private fun showUpdateDialog(
        activity: Activity?,
        updateAppBean: UpdateAppBean?,
        updateAppManager: UpdateAppManager?,
    ) {
        // Nothing is shown unless the Activity is alive and both library objects are present.
        if (activity == null || activity.isFinishing || updateAppBean == null || updateAppManager == null) {
            return
        }

        // 避免重复弹出更新窗口
        if (dialog != null && dialog?.isShowing == true) {
            return
        }
        // Reached only when no dialog is showing, so this clears an existing hidden dialog before
        // it is reused.
        SafeDialogOper.safeDismissDialog(dialog)
        updateAppManager.fillUpdateAppData()
        val dm = ComposeBaseApplication.instance!!.resources.displayMetrics
        val width = dm.widthPixels
        val height = dm.heightPixels

        // The dialog is created with the first Activity seen, and later calls reuse it even from
        // another Activity.
        if (dialog == null) {
            dialog = Dialog(activity, R.style.base_dialog)
        }

        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_update, null)
        dialog!!.setContentView(view)
        // Sized to 80% of the display width and 60% of its height; a 1080×2400 display gives
        // 864×1440.
        dialog!!.window!!.setLayout(width * 4 / 5, (height * 3.toDouble() / 5).toInt())
        dialog!!.setCancelable(false)
        val description = view.findViewById<VocTextView>(R.id.tv_feature)
        description.text = ComposeBaseApplication.pendingMessage + "客户端" + updateAppBean.getNewVersion()  + "功能特性"
        val desTv = view.findViewById<VocTextView>(R.id.tv_des)
        // The log is interpolated before trimIndent runs. The first blank line and the trailing
        // whitespace-only line are removed, so a one-line log "L" becomes "L\n\n". A multi-line
        // log with unindented lines lowers the common indent to zero, and the leading spaces then
        // stay.
        desTv.text = """
                ${updateAppBean.getUpdateLog()}
                
                
                """.trimIndent()
        val okLayout = view.findViewById<LinearLayout>(R.id.call_dialog_ok)
        val cancelLayout = view.findViewById<LinearLayout>(R.id.call_dialog_cancel)
        val okTv = view.findViewById<VocTextView>(R.id.call_dialog_ok_tv)
        val cancelTv = view.findViewById<VocTextView>(R.id.call_dialog_cancel_tv)
        // The button offers install when the APK for this bean is already downloaded, and upgrade
        // otherwise.
        if (AppUpdateUtils.appIsDownloaded(updateAppBean)) {
            okTv.text = "立即安装"
        } else {
            okTv.text = "立即升级"
        }
        // Force mode here reads AppConfigInstance.isForceUpdate, not the isForceUpdate passed to
        // checkUpdate.
        if (AppConfigInstance.isForceUpdate) {
            cancelTv.text = "退出应用"
        } else {
            cancelTv.text = "以后再说"
        }
        okLayout.setOnClickListener { v: View -> onUpdateClick(v, activity, updateAppManager, updateAppBean) }
        // Outside force mode, or when the Activity is already finishing, cancel just closes the
        // dialog. In force mode it finishes the Activity and kills the process.
        cancelLayout.setOnClickListener { v: View ->
            if (!AppConfigInstance.isForceUpdate || activity.isFinishing) {
                dialog!!.dismiss()
            } else {
                activity.finish()
                Process.killProcess(Process.myPid())
            }
        }
        dialog!!.show()
    }

    // 更新按钮点击处理
    private fun onUpdateClick(
        v: View,
        activity: Activity,
        updateAppManager: UpdateAppManager,
        updateAppBean: UpdateAppBean,
    ) {
        // The update dialog is closed before any install or download starts.
        SafeDialogOper.safeDismissDialog(dialog)
        if (AppUpdateUtils.appIsDownloaded(updateAppBean)) {
            AppUpdateUtils.installApp(activity, AppUpdateUtils.getAppFile(updateAppBean))
        } else {
            // On cellular, only the "更新" button starts the download; all three buttons close the
            // prompt.
            if (isMobileNetwork(activity)) {
                val builder = AlertDialog.Builder(activity)
                builder.apply {
                    setMessage("您目前没有在WIFI状态下，更新会消耗您的流量，是否更新？")
                    setTitle("温馨提示")
                    // Here dialog is the lambda parameter for the alert, which shadows the shared
                    // field.
                    setPositiveButton("更新") { dialog, which ->
                        updateAppManager.download(XhnDownloadCallback(activity))
                        SafeDialogOper.safeDismissDialog(dialog as Dialog)
                    }
                    setNeutralButton("下次再说"){ dialog, which ->
                        SafeDialogOper.safeDismissDialog(dialog as Dialog)
                    }
                    setNegativeButton("取消"){ dialog, which ->
                        SafeDialogOper.safeDismissDialog(dialog as Dialog)
                    }
                    setCancelable(false)
                    show()
                }
            } else {
                // On any network not seen as cellular, the download starts with no prompt.
                updateAppManager.download(XhnDownloadCallback(activity))
            }
        }
    }

    // 弹窗后的下载进度处理
    inner class XhnDownloadCallback(var activity: Activity) : DownloadService.DownloadCallback {
        /**
         * Created on the first onStart and reused by this callback instance; onProgress, onError
         * and onInstallAppAndAppOnForeground use !! and expect it to exist already.
         */
        private var progressDialog: ProgressDialog? = null

        override fun onStart() {
            showProgressDialog(activity)
        }

        private fun showProgressDialog(context: Context) {
            if (progressDialog == null) {
                progressDialog = ProgressDialog(context)
            }
            progressDialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            progressDialog!!.setTitle("正在下载")
            progressDialog!!.max = 100
            progressDialog!!.progress = 0
            progressDialog!!.setCancelable(false)
            progressDialog!!.setCanceledOnTouchOutside(false)
            // The background button only closes the progress dialog; it makes no call that stops
            // the download.
            progressDialog!!.setButton(
                DialogInterface.BUTTON_POSITIVE,
                "后台下载"
            ) { dialog, _ -> SafeDialogOper.safeDismissDialog(dialog as Dialog) }

            SafeDialogOper.safeShowDialog(progressDialog)
        }

        override fun onProgress(progress: Float, total: Long) {
            // Scales the progress to the fixed max of 100 and rounds it, so a progress of 0.456
            // shows as 46.
            progressDialog!!.progress = Math.round(progress * 100)
        }

        override fun onFinish(file: File): Boolean { return false }

        override fun onError(msg: String) {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
            // The user is told the error before the progress dialog is cancelled.
            progressDialog!!.cancel()
        }

        override fun onInstallAppAndAppOnForeground(file: File): Boolean {
            progressDialog!!.cancel()
            return true
        }

        /**
         * Left empty because the progress dialog works on a fixed 0–100 scale instead of byte
         * totals.
         */
        override fun setMax(total: Long) {}
    }

}
