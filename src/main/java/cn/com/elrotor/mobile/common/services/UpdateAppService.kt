/*
 * Three methods: one flag-driven update check, the dialog task for the main page, and a separate
 * AR app update check. checkUnityArUpdate accepts a null activity, whereas checkUpdate's activity
 * parameter is a non-null Kotlin type.
 */
package cn.com.elrotor.mobile.common.services

import android.app.Activity
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory.DialogPopupTask

/**
 * 版本更新：检查新版本（isForceUpdate 强制更新，isAutoDownload 静默下载，isShowDialog 有新版本时弹窗，
 * isShowErrorToast 没有新版本或出错时提示），以及主页面上的更新检查弹窗任务
 */
interface UpdateAppService {
    fun checkUpdate(
        activity: Activity,
        isForceUpdate: Boolean,
        isAutoDownload: Boolean,
        isShowDialog: Boolean,
        isShowErrorToast: Boolean,
    )

    fun getDialogPopupTask(): DialogPopupTask

    fun checkUnityArUpdate(activity: Activity?)
}
