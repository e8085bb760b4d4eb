package cn.com.elrotor.mobile.wxhn.splash.utils

import android.app.Activity
import android.content.Intent
import cn.com.elrotor.composebase.splashactivity.SplashViewModel
import cn.com.elrotor.composebase.splashactivity.rxbusevent.JumpToNavigationItemEvent
import cn.com.elrotor.mobile.wxhn.scheme.JumpTabSchemeHandler

/**
 * 处理启动页收到的 scheme、推送和快捷方式 Intent
 */
object SchemeAndPushAndShortCutHandler {
    /**
     * The intent becomes the activity's current intent. A jumpTab link switches the main page to
     * its bottom navigation item (id) and page; nothing else in the app routes its link yet.
     */
    @JvmStatic
    fun handle(activity: Activity, intent: Intent, splashViewModel: SplashViewModel) {
        activity.intent = intent
        val uri = intent.data ?: return
        if (uri.host == JumpTabSchemeHandler.HOST) {
            splashViewModel.jumpEvent.value =
                JumpToNavigationItemEvent(uri.getQueryParameter("id") ?: "", uri.getQueryParameter("page") ?: "")
        }
    }
}
