/*
 * Drives an UpdateAppManager check for the AR package. parseJson decides whether the server's
 * version is newer than the one stored in the "unity_ar" preferences. hasNewApp then downloads it
 * silently. The stored version only rises when the download finishes, so a failed download leaves
 * it unchanged.
 */
package cn.com.elrotor.mobile.versionupdate

import android.app.Activity
import android.content.Context
import cn.com.elrotor.composebase.ComposeBaseApplication
import com.vector.update_app.UpdateAppBean
import com.vector.update_app.UpdateAppManager
import com.vector.update_app.UpdateCallback
import com.vector.update_app.service.DownloadService
import java.io.File

/**
 * The AR package's update check: a version newer than the one kept is downloaded in the
 * background, and its version kept once the file is there.
 */
class UnityArUpdateCallback(private val activity: Activity?) : UpdateCallback() {

    private val preferences = ComposeBaseApplication.instance!!.getSharedPreferences("unity_ar", Context.MODE_PRIVATE)

    override fun parseJson(json: String): UpdateAppBean {
        val updateInfo = UpdateParser.parse(json.byteInputStream())
        val updateAppBean = UpdateAppBean()
        // Non-numeric versions count as 0. For example, stored 3 and server "5" is newer, while
        // server "abc", or nothing stored and server "0", is not.
        val newer = (updateInfo.versionCode.toIntOrNull() ?: 0) > preferences.getInt(KEY_VERSION, 0)
        // A newer version with no download URL still reports "No".
        updateAppBean.update = if (newer && updateInfo.downloadUrl != null) "Yes" else "No"
        updateAppBean.new_version = updateInfo.versionCode
        updateAppBean.apk_file_url = updateInfo.downloadUrl
        updateAppBean.new_md5 = updateInfo.md5
        return updateAppBean
    }

    override fun hasNewApp(updateApp: UpdateAppBean, updateAppManager: UpdateAppManager) {
        // No download starts without a live activity.
        if (activity == null || activity.isFinishing) return
        updateAppManager.download(object : DownloadService.DownloadCallback {
            override fun onStart() {}
            override fun onProgress(progress: Float, totalSize: Long) {}
            override fun setMax(totalSize: Long) {}
            override fun onError(msg: String) {}

            override fun onFinish(file: File): Boolean {
                // Stores the bean's new version, parsed the same way, with 0 for non-numeric text.
                preferences.edit().putInt(KEY_VERSION, updateApp.getNewVersion().toIntOrNull() ?: 0).apply()
                return true
            }

            override fun onInstallAppAndAppOnForeground(file: File): Boolean = true
        })
    }

    companion object {
        private const val KEY_VERSION = "version"
    }
}
