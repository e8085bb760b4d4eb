/*
 * Sets up Umeng push for the app. initPush configures the PushAgent, installs a message handler
 * that asks interceptMessage whether to suppress each notification, and sets the custom click
 * handler. It then registers the device: on success the token is saved and posted as a
 * UPushStateEvent on RxBus. Vendor channels are registered only in the main process, and the OAID
 * arrives through a callback into the static oaid field and shared preferences. interceptMessage
 * suppresses type "13" messages whose param marks them as in-app messages, broadcasting them or
 * showing a dialog instead.
 */
package cn.com.elrotor.mobile.wxhn.push;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.composebase.foreground.ForegroundManager;
import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.base.util.Logcat;
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.rxbusevent.UPushStateEvent;
import cn.com.elrotor.mobile.common.rxbusevent.message.PushMessageEvent;
import cn.com.elrotor.mobile.wxhn.xhn_umeng.R;
import cn.com.elrotor.mobile.xhnmessage.dialog.MessageNotifyDialog;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;

import java.util.Map;

import org.android.agoo.honor.HonorRegister;
import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;
import org.json.JSONException;
import org.json.JSONObject;

public class UPushConfig {

    public static UPushConfig instance = null;

    /**
     * Created on the first call and reused afterwards; the public constructor still allows
     * separate instances.
     */
    public static UPushConfig getInstance() {
        if (instance == null) {
            instance = new UPushConfig();
        }
        return instance;
    }

    public UPushConfig() {
    }

    /**
     * Registers the Huawei, Xiaomi, OPPO, vivo and Honor channels, reading the Xiaomi id/key and
     * OPPO key/secret from string resources; initPush calls it only in the main process.
     */
    public final void registerVendorChannels(Context context) {
        // 注册华为渠道。
        HuaWeiRegister.register(context.getApplicationContext());
        //注册小米通道注册
        MiPushRegistar.register(context, context.getResources().getString(R.string.umeng_push_app_id_xiaomi), context.getResources().getString(R.string.umeng_push_app_key_xiaomi));
        // 注册OPPO通道。
        OppoRegister.register(context, context.getResources().getString(R.string.umeng_push_app_key_oppo), context.getResources().getString(R.string.umeng_push_app_secret_oppo));
        // 注册VIVO通道。
        VivoRegister.register(context);
        // 注册荣耀通道。
        HonorRegister.register(context);
    }

    /**
     * 初始化并注册友盟推送
     *
     * @param isLogin 为 true 时先以 "0" 提交设备 token
     */
    public void initPush(Context context, boolean isLogin) {
        if (isLogin) {
            PushDeviceTokenUtil.INSTANCE.submitDeviceToken("0");
        }
        PushAgent mPushAgent = PushAgent.getInstance(context);

        mPushAgent.setResourcePackageName("com.evnedor.wxhn.activity");
        // Caps the number of push notifications kept visible at five.
        mPushAgent.setDisplayNotificationNumber(5);

        // 注册接收到推送消息后的处理方法， 收到推送消息后，app并不会被拉起，也没有任何界面的变化。当收到的消息是开发者自定义行为的消息时，
        // 开发者可以在UmengMessageHandler 的dealWithCustomMessage 方法中处理自定义消息。
        // 该方法也支持接收到普通通知后拦截消息，开发者可以管理消息的展示。
        //smartEnable，true 为智能算法判断，避免重复弹框或吞消息。false 不使用智能算法重复弹框或吞消息。
        mPushAgent.setSmartEnable(false);
        //设置消息回调，可拦截通知
        mPushAgent.setMessageHandler(new UmengMessageHandler() {
            @Override
            public void dealWithNotificationMessage(Context context, UMessage uMessage) {
                //调用super，会展示通知，不调用super，不展示通知
                Logcat.D("push接收", "收到通知");
                // When interceptMessage returns true, the super call is skipped, so no system
                // notification is shown.
                if (!interceptMessage(uMessage)) {
                    super.dealWithNotificationMessage(context, uMessage);
                }
            }

        });

        //设置通知点击跳转
        // 通知栏默认响应 dismissNotification、launchApp、openActivity、openUrl几个方法。
        // 设置自定义的通知点击响应
        mPushAgent.setNotificationClickHandler(new XhnUmengNotificationClickHandler());


        //关闭友盟的应用包监听
        PushAgent.getInstance(context).setPackageListenerEnable(false);
        Logcat.D("push注册", "开始注册");
        // Registration is asynchronous; its result arrives only through this callback.
        mPushAgent.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Logcat.D("push注册", "push注册成功 device_token：" + deviceToken);
                // The token is persisted before the event is posted, so subscribers that read
                // SharedPreferencesTools see the new value.
                SharedPreferencesTools.setDeviceToken(deviceToken);
                RxBus.getDefault().post(new UPushStateEvent(deviceToken));//发送友盟注册成功的状态
            }

            @Override
            public void onFailure(String s, String s1) {
                // Failure is only logged: no token is stored and no event is posted.
                Logcat.D("push注册", "push注册失败：-------->  " +
                        "s:" + s + ",s1:" + s1);
            }
        });

        // Vendor channels are registered only when running in the main process.
        if (UMUtils.isMainProgress(context)) {
            registerVendorChannels(context);
        }

        // The OAID is delivered later through this listener; until it fires, oaid stays null.
        UMConfigure.getOaid(ComposeBaseApplication.instance, new OnGetOaidListener() {
            @Override
            public void onGetOaid(final String oaid) {
                UPushConfig.oaid = oaid;
                // Persisting under oaidPrefKey keeps the value available after the static field is
                // lost.
                SharedPreferencesTools.saveString(oaidPrefKey, oaid);
            }

        });

    }

    public static String oaid;
    public static String oaidPrefKey = "oaid_pref_key";

    /**
     * 是否拦截
     *
     * @param uMessage 收到的推送消息
     * @return true 拦截
     */
    public final boolean interceptMessage(UMessage uMessage) {
        // Every decision reads the message's extra map: "type" selects the case and "param" holds
        // a JSON string.
        Map<String, String> extra = uMessage.extra;
        String type = extra.get("type");
        String param = extra.get("param");
        // A message without a type is never intercepted and is shown normally.
        if (TextUtils.isEmpty(type)) {
            return false;
        }

        // Only type "13" with a non-empty param can be suppressed; every other message returns
        // false below.
        if ("13".equals(type) && !TextUtils.isEmpty(param)) {
            try {
                JSONObject paramObject = new JSONObject(param);
                // getInt throws JSONException when message_type_id is missing or not numeric; the
                // catch then lets the notification show.
                int messageTypeId = paramObject.getInt("message_type_id");
                // 站内信 message_type_id = 2，不显示系统通知消息,把信息广播会我的消息
                if (messageTypeId == Integer.parseInt("2")) {
                    // Type 2: the notification is dropped and the raw param JSON is posted on
                    // RxBus for the message list.
                    RxBus.getDefault().post(new PushMessageEvent(param));//发送message消息状态
                    return true;
                }
                // 群发站内信 message_type_id = 3 and 且tag_type_id = 1 不显示系统通知消息，显示dialog
                else if (messageTypeId == Integer.parseInt("3")) {
                    // Type 3 without tag_type_id 1 falls through to false and is shown as a normal
                    // notification.
                    if (paramObject.getInt("tag_type_id") == Integer.parseInt("1")) {
                        Activity activity = ForegroundManager.getTopActivity();
                        if (TextUtils.isEmpty(param)) {
                            return true;
                        }
                        // The dialog is built from the same param JSON and shown over the current
                        // top activity.
                        MessageNotifyDialog.Companion.showFromJson(activity, param);
                        return true;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Reached for every message not suppressed above, including after a JSON error.
        return false;
    }


}
