/*
 * Static helper behind the account screens. Each request method first shows the calling activity's
 * wait dialog, then finds that activity's public observer field by name through reflection and
 * wraps it with checked. It then passes that observer to LoginApi, or, for logoff, directly to the
 * API interface.
 */
package cn.com.elrotor.loginutil;

import android.app.Activity;
import android.content.Context;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable;
import cn.com.elrotor.composebase.network.beans.VocBaseResponse;
import cn.com.elrotor.loginutil.api.LoginApi;
import cn.com.elrotor.loginutil.api.LoginApiInterface;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * 账号请求的入口：显示加载框，发出请求，结果交给发起页面的回调字段
 * （如 LoginActivity.loginObserver、各页面的 smsCodeObserver），回调里再调用 dismissLoading。
 */
public class LoginUtil {
    /** 正在等待结果的页面，release() 时清空 */
    private static Activity activity;

    private static void showLoading(Activity context) {
        // The activity is recorded even when it is not a BaseSlideBackActivity, so dismissLoading
        // and release act on the latest caller.
        activity = context;
        // Only BaseSlideBackActivity pages can show the dialog; other activities start the request
        // without one.
        if (context instanceof BaseSlideBackActivity) {
            ((BaseSlideBackActivity) context).showCustomDialog("请稍候...", false);
        }
    }

    public static void dismissLoading() {
        if (activity instanceof BaseSlideBackActivity) {
            ((BaseSlideBackActivity) activity).dismissCustomDialog();
        }
    }

    /**
     * hideLoading and onRequestFinished are other names for dismissLoading.
     */
    public static void hideLoading() {
        dismissLoading();
    }

    public static void onRequestFinished() {
        dismissLoading();
    }

    /** 页面关闭时调用，不再持有它 */
    public static void release() {
        // Dismisses first, while the reference is still set, and only then drops it.
        dismissLoading();
        activity = null;
    }

    /**
     * 把结果交给 observer：服务端状态码不是 1 的回应（如密码错误）作为失败交给 onFailure，带服务端的提示
     */
    public static <T> BaseObserver<T> checked(MvvmNetworkObserver<T> observer) {
        return new BaseObserver<T>(null, observer) {
            @Override
            public void onNext(T value) {
                // Both codes are checked. A stateCode of 0 with an oldStateCode of 1 still counts
                // as success, and values that are not VocBaseResponse always succeed.
                if (value instanceof VocBaseResponse && ((VocBaseResponse) value).stateCode != 1
                        && ((VocBaseResponse) value).oldStateCode != 1) {
                    observer.onFailure(new ResponseThrowable(((VocBaseResponse) value).message, null,
                            ((VocBaseResponse) value).stateCode));
                } else {
                    // Successes are always reported as not coming from the cache.
                    observer.onSuccess(value, false);
                }
            }
        };
    }

    /** 发起页面上名为 name 的回调字段 */
    @SuppressWarnings("unchecked")
    private static <T> BaseObserver<T> observer(Activity context, String... names) {
        // Names are tried in order and the first public field found is used, so smsCodeObserver
        // wins over smsObserver. getField also finds public fields inherited from superclasses.
        for (String name : names) {
            try {
                Object o = context.getClass().getField(name).get(context);
                return checked((MvvmNetworkObserver<T>) o);
            } catch (NoSuchFieldException ignored) {
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        // If no field matches any name, the error message gives the first name; every caller
        // passes at least one name.
        throw new IllegalArgumentException(context.getClass().getName() + " has no " + names[0]);
    }

    private static LoginApiInterface api() {
        // isSpecialBuild picks which API factory builds LoginApiInterface, and logoff uses the
        // same flag to pick its endpoint.
        return ComposeBaseApplication.isSpecialBuild ? XhnRmtApi.getApiForRxJava(LoginApiInterface.class)
                : ApixhncloudApi.createService(LoginApiInterface.class);
    }

    public static void login(Activity context, String username, String password) {
        showLoading(context);
        // The result goes to the activity's loginObserver, the same field that socialLogin uses.
        LoginApi.loginWithPassword(username, password, observer(context, "loginObserver"));
    }

    public static void register(Activity context, String code, String password, String phone, String invitation) {
        showLoading(context);
        LoginApi.register(code, password, phone, invitation, observer(context, "registerObserver"));
    }

    public static void sendSmsCode(Activity context, String type, String phone, String ticket, String randstr) {
        showLoading(context);
        // Pages may name the field either smsCodeObserver or smsObserver.
        LoginApi.sendSmsCode(type, phone, ticket, randstr, observer(context, "smsCodeObserver", "smsObserver"));
    }

    public static void requestSmsCode(Activity context, String type, String phone, String ticket, String randstr) {
        sendSmsCode(context, type, phone, ticket, randstr);
    }

    public static void findPassword(Activity context, String code, String password, String phone) {
        showLoading(context);
        LoginApi.resetPassword(code, password, phone, observer(context, "resetPwdObserver"));
    }

    public static void modifyPassword(Activity context, String oldPassword, String newPassword) {
        showLoading(context);
        LoginApi.modifyPassword(oldPassword, newPassword, observer(context, "networkObserver"));
    }

    public static void bindMobile(Activity context, String phone, String code, String uid, String screenName,
                                  String profileImageUrl, String loginType, String openId, String unionId) {
        showLoading(context);
        LoginApi.registerWithSocial(phone, code, uid, screenName, profileImageUrl, loginType, openId, unionId,
                observer(context, "userLoginObserver"));
    }

    public static void unbind(Activity context, String loginType) {
        showLoading(context);
        LoginApi.unbindThirdParty(loginType, observer(context, "bindResultObserver"));
    }

    /** 注销账号：短信验证码和手机号 */
    public static void logoff(Activity context, String code, String phone) {
        showLoading(context);
        // Besides code and phone, the request carries the stored oauth_token and the app's channel
        // id as appid.
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        map.put("phone", phone);
        map.put("oauth_token", SharedPreferencesTools.getUserInfo("oauth_token"));
        map.put("appid", ComposeBaseApplication.instance.getChannelId());
        BaseObserver<VocBaseResponse> o = observer(context, "logoffObserver");
        if (ComposeBaseApplication.isSpecialBuild) {
            api().rmtLogoff(map).subscribe(o);
        } else {
            api().cloudLogoff(map).subscribe(o);
        }
    }

    public static void requestLogout(Activity context) {
        // No wait dialog is shown here, and the recorded activity stays as it was.
        LoginApi.logout(observer(context, "logoutObserver"));
    }

    /** 清除本地保存的登录信息 */
    public static void clearLoginInfo() {
        // This only clears stored data; LoginServiceImpl.logout is what posts the LoginEvent.
        SharedPreferencesTools.clearUserInfo(ComposeBaseApplication.instance);
    }

    /** 第三方登录：向第三方平台取用户资料，取到后用它登录 */
    public static void socialLogin(Activity context, SHARE_MEDIA platform) {
        authorize(context, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // The dialog appears only after the platform has returned the profile, so the
                // error and cancel callbacks have nothing to dismiss.
                showLoading(context);
                // Keys missing from data come through as null.
                LoginApi.socialLogin(data.get("uid"), data.get("name"), data.get("iconurl"), loginType(platform),
                        data.get("openid"), data.get("unionid"), observer(context, "loginObserver"));
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                MyToast.INSTANCE.show("授权失败：" + t.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                MyToast.INSTANCE.show("授权取消");
            }
        });
    }

    /**
     * Another name for socialLogin.
     */
    public static void thirdPartyLogin(Activity context, SHARE_MEDIA platform) {
        socialLogin(context, platform);
    }

    public static void authorize(Activity context, SHARE_MEDIA platform, UMAuthListener listener) {
        // getPlatformInfo authorizes with the platform and reports the user profile, an error or a
        // cancellation to listener.
        UMShareAPI.get(context).getPlatformInfo(context, platform, listener);
    }

    /** 第三方平台对应的登录类型 */
    private static String loginType(SHARE_MEDIA platform) {
        // Every platform other than QQ and SINA falls to the default "3".
        switch (platform) {
            case QQ:
                return "2";
            case SINA:
                return "4";
            default:
                return "3";
        }
    }

    /** 一键登录需要运营商认证 SDK，本应用未集成，不可用 */
    public static boolean isOneKeyLoginAvailable(Context context, String key) {
        return false;
    }
}
