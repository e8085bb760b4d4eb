/*
 * Handles notification clicks passed in by Umeng. Each of the four overridden actions logs the raw
 * message. dismissNotification, openActivity and openUrl then keep the default behaviour through
 * super. launchApp does not call super: it serialises the message's extra map to JSON with
 * GsonUtils and hands it, with the title, to the splash service loaded through VocServiceLoader.
 */
package cn.com.elrotor.mobile.wxhn.push;

import android.content.Context;

import cn.com.elrotor.composebase.autoservice.VocServiceLoader;
import cn.com.elrotor.composebase.splashactivity.ISplashService;
import cn.com.elrotor.composebase.utils.GsonUtils;
import cn.com.elrotor.mobile.base.util.Logcat;

import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

public class XhnUmengNotificationClickHandler extends UmengNotificationClickHandler {
    public static final String TAG = "XhnUmengNotificationClickHandler";

    @Override
    public void dismissNotification(Context context, UMessage uMessage) {
        //删除友盟通知
        Logcat.D(TAG, "dismissNotification : " + uMessage.getRaw().toString());
        super.dismissNotification(context, uMessage);
    }

    @Override
    public void launchApp(Context context, UMessage uMessage) {
        Logcat.D(TAG, "launchApp : " + uMessage.getRaw().toString());
        // The service is looked up on every click instead of being cached in a field.
        ISplashService splashService = VocServiceLoader.load(ISplashService.class);
        // super.launchApp is not called, so Umeng's default launch is replaced by the splash
        // service's push handling.
        splashService.handlePushMessage(context, GsonUtils.toJson(uMessage.extra), uMessage.title);
    }

    @Override
    public void openActivity(Context context, UMessage uMessage) {
        Logcat.D(TAG, "openActivity : " + uMessage.getRaw().toString());
        super.openActivity(context, uMessage);
    }

    @Override
    public void openUrl(Context context, UMessage uMessage) {
        Logcat.D(TAG, "openUrl : " + uMessage.getRaw().toString());
        super.openUrl(context, uMessage);
    }
}
