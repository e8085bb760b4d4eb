/*
 * Decides each time the app returns to the foreground whether to open AdActivity before the
 * foreground task completes. onBackground stamps the time; onForeground stores the callback and
 * result, then either starts AdActivity or calls notifyTaskDone at once. When ads are shown,
 * AdActivity.onDestroy calls notifyTaskDone later. pendingResult carries the result between these
 * calls, with -1 meaning nothing is waiting, and nothing runs until register adds the listener.
 */
package cn.com.elrotor.mobile.wxhn.ad

import android.content.Intent

import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.foreground.ForegroundListener
import cn.com.elrotor.composebase.foreground.ForegroundManager
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.utils.DateUtil
import cn.com.elrotor.mobile.wxhn.ad.view.loadWelcomeAds

object BackgroundAdInstance : ForegroundListener {
    var lastBackgroundTime = 0L
    /**
     * 600,000 ms: after going to background at 0, a return at 700,000 ms shows ads and one at
     * 500,000 does not. While lastBackgroundTime is still 0, the difference is the whole epoch
     * time, so the first check passes.
     */
    const val AD_INTERVAL_MS = 10 * 60 * 1000 // 10分钟的间隔

    lateinit var taskDoneCallback:(result:Int) -> Unit
    const val TAG = "BackgroundAdInstance"
    private var pendingResult = -1

    override fun hasForegroundTask(): Boolean {
        return true
    }

    override fun onForeground(taskDoneCallback: (result: Int) -> Unit, result: Int) {
        this.taskDoneCallback = taskDoneCallback
        pendingResult = result
        // Ads are considered only after the privacy policy preference is true; otherwise the task
        // completes immediately.
        if (SharedPreferencesTools.getPreference("privacy_policy_pref_key_v2", false)) {
            DateUtil.formatSeconds((System.currentTimeMillis() - lastBackgroundTime).toInt() / 1000)
            ForegroundManager.isForeground()
            // 如果应用在后台超过一定时间，展示广告页面
            if (System.currentTimeMillis() - lastBackgroundTime > AD_INTERVAL_MS && ForegroundManager.isForeground()) {
                // Loaded here only to see whether any exist; AdActivity loads them again to
                // display them.
                val ads = loadWelcomeAds()
                if (ads.isNotEmpty()) {
                    // Started from the application context, not an Activity, so
                    // FLAG_ACTIVITY_NEW_TASK is required; the result stays pending until
                    // AdActivity is destroyed.
                    ComposeBaseApplication.instance!!.startActivity(
                        Intent(
                            ComposeBaseApplication.instance,
                            AdActivity::class.java,
                        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    )
                } else {
                    notifyTaskDone()
                }
            } else {
                notifyTaskDone()
            }
        } else {
            notifyTaskDone()
        }
    }

    override fun onBackground() {
        //记录退到后台的时间
        lastBackgroundTime = System.currentTimeMillis()
    }

    override fun onRelease() {

    }
    fun register(){
        ForegroundManager.addListener(this)
    }

    /**
     * pendingResult is cleared, so a second call does nothing.
     */
    fun notifyTaskDone() {
        if (pendingResult != -1 && ::taskDoneCallback.isInitialized) {
            val result = pendingResult
            // Cleared before the callback runs, so a call made from inside the callback finds
            // nothing pending.
            pendingResult = -1
            taskDoneCallback(result)
        }
    }
}
