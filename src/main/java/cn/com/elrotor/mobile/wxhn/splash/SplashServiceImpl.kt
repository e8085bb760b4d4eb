package cn.com.elrotor.mobile.wxhn.splash

import android.content.Context
import android.content.Intent
import cn.com.elrotor.composebase.foreground.ForegroundManager
import cn.com.elrotor.composebase.splashactivity.ISplashService
import cn.com.elrotor.mobile.wxhn.push.UMengMessageParserUtil
import com.google.auto.service.AutoService

/**
 * A clicked push: the app is started first when none of its screens is open, then the push's
 * content is opened (UMengMessageParserUtil); a push that could not be read only starts the app.
 */
@AutoService(ISplashService::class)
class SplashServiceImpl : ISplashService {
    override fun handlePushMessage(context: Context, pushParam: String?, title: String?) {
        if (ForegroundManager.getCurrentActivity() == null) {
            context.startActivity(Intent(context, SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        if (pushParam != null) {
            UMengMessageParserUtil.parsePushJson(pushParam, title)
        }
    }
}
