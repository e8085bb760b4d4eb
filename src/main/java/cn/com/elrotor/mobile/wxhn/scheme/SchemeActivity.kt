package cn.com.elrotor.mobile.wxhn.scheme

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import cn.com.elrotor.composebase.autoservice.handlers.SchemeHandlerInstance
import cn.com.elrotor.composebase.foreground.ForegroundManager
import cn.com.elrotor.mobile.wxhn.splash.SplashActivity

/**
 * 外部 scheme 链接入口：链接交给 scheme 处理器，冷启动或没有处理器接手时交给启动页处理，然后关闭自身
 */
class SchemeActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent.data
        // On a cold start no page of the app runs yet to take a handler's SchemeEvent: the
        // splash gets the link with its start intent and hands it on once the main page is up.
        if (uri != null && (ForegroundManager.getCurrentActivity() == null || !SchemeHandlerInstance.handle(this, uri.toString()))) {
            // SplashActivity is singleTask: a running one gets the link in onNewIntent.
            startActivity(Intent(this, SplashActivity::class.java).setData(uri))
        }
        finish()
    }
}
