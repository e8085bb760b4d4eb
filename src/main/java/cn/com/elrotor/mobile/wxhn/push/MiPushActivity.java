/*
 * Handles a tap on a Xiaomi channel push notification. onCreate and onNewIntent hand the intent to
 * a UmengNotifyClick, whose onMessage reads the raw message JSON. It takes the "extra" string as
 * the push parameter and the title from the JSON nested in "body", then calls DispatchMessage.
 * DispatchMessage posts the work to the window's decor view, so showMessage passes both values to
 * the splash service on the UI thread. The activity finishes itself as soon as it stops.
 */
package cn.com.elrotor.mobile.wxhn.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.com.elrotor.composebase.autoservice.VocServiceLoader;
import cn.com.elrotor.composebase.splashactivity.ISplashService;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;

import com.umeng.message.UmengNotifyClick;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

/**
 * 用户点击小米通知消息后激活该页或显示到前台，并把推送参数交给启动服务处理
 */
public class MiPushActivity extends Activity {
    public static final String TAG = "MiPushActivity";

    /**
     * Loaded once per activity instance when the field is initialised, before onCreate runs.
     */
    public ISplashService splashService = VocServiceLoader.load(ISplashService.class);

    public static void DispatchMessage(MiPushActivity activity, String push_param, String title) {
        activity.showOnUiThread(push_param, title);
    }


    public final void showMessage(String push_param, String title) {
        splashService.handlePushMessage(this, push_param, title);
    }

    public final void showOnUiThread(String push_param, String title) {
        // View.post queues showMessage on the UI thread, whichever thread onMessage is called
        // from.
        getWindow().getDecorView().post(() -> showMessage(push_param, title));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersedStatusbarUtils.initAfterSetContentView(this, true);
        notifyClickHandler.onCreate(this, getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        notifyClickHandler.onNewIntent(intent);

    }

    @Override
    public void onStop() {
        super.onStop();
        // Finishing in onStop closes the activity once another page covers it, so it does not stay
        // in the back stack.
        finish();
    }

    public final UmengNotifyClick notifyClickHandler = new UmengNotifyClick() {

        @Override
        public void onMessage(UMessage message) {
            try {
                String rawUMessage = message.getRaw().toString();
                JSONObject rawMessageJsonObject = new JSONObject(rawUMessage);
                // A missing "extra" key throws JSONException, and the outer catch still
                // dispatches, with null values.
                String push_param = rawMessageJsonObject.getString("extra");

                // The title stays "" when "body" is missing, is not JSON, or has no "title"; the
                // inner catch swallows those cases.
                String title = "";
                try {
                    String body = rawMessageJsonObject.getString("body");
                    title = new JSONObject(body).getString("title");
                } catch (Exception e) {
                }

                DispatchMessage(MiPushActivity.this, push_param, title);

            } catch (Exception e) {
                e.printStackTrace();
                // On any parse failure, null parameter and title are still sent, so the splash
                // service runs for every tap.
                DispatchMessage(MiPushActivity.this, null, null);
            }
        }

    };


}
