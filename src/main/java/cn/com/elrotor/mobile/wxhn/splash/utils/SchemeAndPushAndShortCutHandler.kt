package cn.com.elrotor.mobile.wxhn.splash.utils

import android.app.Activity
import android.content.Intent
import cn.com.elrotor.composebase.splashactivity.SplashViewModel

/**
 * 处理启动页收到的 scheme、推送和快捷方式 Intent
 */
object SchemeAndPushAndShortCutHandler {
    /**
     * The intent becomes the activity's current intent; nothing in the app routes its link yet.
     */
    @JvmStatic
    fun handle(activity: Activity, intent: Intent, splashViewModel: SplashViewModel) {
        activity.intent = intent
    }
}
