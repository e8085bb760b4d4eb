/*
 * Records crashes and reports them later. UnCatchHandler is a singleton that acts both as the
 * process-wide uncaught exception handler and as a ForegroundListener, and register installs both
 * roles. After that, each uncaught exception becomes a text block with device and app version
 * details, appended to a stored string under the key exception. Each time the app comes to the
 * foreground, that stored text goes to the IApiErrorReportService loaded when the object was
 * created, provided one was found and the text is not empty.
 */
package cn.com.elrotor.mobile.wxhn.application

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.text.format.DateFormat

import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.composebase.foreground.ForegroundListener
import cn.com.elrotor.composebase.foreground.ForegroundManager
import cn.com.elrotor.composebase.network.interceptor.IApiErrorReportService
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools

import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Date

/**
 * 1、全局异常处理
 * 2、应用在前台、后台监控
 *
 */
object UnCatchHandler : Thread.UncaughtExceptionHandler, ForegroundListener {
    /**
     * Loaded once when the object is first used; when it is null, onForeground does nothing.
     */
    val errorReportService: IApiErrorReportService? = VocServiceLoader.load(
        IApiErrorReportService::class.java
    )

    /**
     * Sets this object as the default handler for every thread that has no handler of its own,
     * then adds it as a foreground listener.
     */
    fun register(context: Context) {
        Thread.setDefaultUncaughtExceptionHandler(this)
        // 注册前后台监听
        ForegroundManager.addListener(this)
    }

    /**
     * 没有捕获到的异常
     */
    override fun uncaughtException(thread: Thread, ex: Throwable) {
        //在这里写入错误日志
        try {
            // Any Exception raised while saving, including NameNotFoundException from
            // getPackageInfo, is printed and dropped so the handler itself does not throw. The
            // original exception is only stored, not rethrown.
            saveExceptionLog(ex)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 保存异常
     */
    @Throws(
        PackageManager.NameNotFoundException::class
    )
    fun saveExceptionLog(ex: Throwable) {
        // The exception directory is only created when external storage is mounted; the log
        // itself is stored in preferences.
        val storageMounted =
            Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
        val pm = ComposeBaseApplication.instance!!.packageManager
        // Throws NameNotFoundException, as declared above, if the package cannot be found.
        val pi = pm.getPackageInfo(
            ComposeBaseApplication.instance!!.packageName, PackageManager.GET_ACTIVITIES
        )
        val versionName = pi.versionName
        val versionCode = pi.versionCode
        val sdk = Build.VERSION.SDK_INT
        val release = Build.VERSION.RELEASE
        val model = Build.MODEL
        val mobileName = Build.MANUFACTURER
        val sdcardPath = Environment.getExternalStorageDirectory()
            .absolutePath
        val timeStamp = DateFormat.format(
            "yyyy-MM-dd HH:mm:ss",
            Date()
        ) as String
        val path = "$sdcardPath/exception"
        if (storageMounted) File(path).mkdirs()
        val sw =
            StringWriter()
        val pw = PrintWriter(sw)
        ex.printStackTrace(pw)
        val errorString = sw.toString()
        val causeString = ex.message
        // trimIndent removes the common leading spaces and the blank first and last lines, so each
        // field starts at column zero. The stack trace follows directly after the StackTrace
        // label.
        val errorMessage = ("""
             Mobile型号：$model
             MobileName：$mobileName
             SDK版本：$sdk
             版本名称：$versionName
             版本号：$versionCode
             异常信息：$causeString
             StackTrace$errorString
             """.trimIndent())
        // Entries accumulate: each crash appends a newline and then the new message to whatever
        // was stored, and nothing in this method removes old entries.
        var savedOldExceptionStr =
            SharedPreferencesTools.getWXSecurity("exception", "")
        savedOldExceptionStr = savedOldExceptionStr + "\n" + errorMessage
        SharedPreferencesTools.setWXSecurity("exception", savedOldExceptionStr)
    }


    /**
     * 从前台切换到后台
     */
    override fun onBackground() {

    }

    /**
     * 从后台切换到前台
     */
    override fun onForeground() {
        // Reads the stored crash text on each switch to the foreground and passes it as the last
        // argument of report, with null for the two middle arguments.
        errorReportService?.let {
            val savedOldExceptionStr =
                SharedPreferencesTools.getWXSecurity("exception", "")
            if (!TextUtils.isEmpty(savedOldExceptionStr)) {
                it.report("http://wwww.exception.com", null, null, savedOldExceptionStr)
            }
        }
    }

    /**
     * 是否打开Activity监控
     */
    override fun isOneShot(): Boolean {
        return false
    }

}
