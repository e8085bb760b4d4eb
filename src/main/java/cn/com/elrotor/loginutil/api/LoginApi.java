/*
 * Builds a parameter map for each account operation and sends it through one of two backends. The
 * operations are password, SMS-code, access-token and social login, registration, password reset
 * and change, nickname and avatar updates, third-party binding, logout, token refresh and user
 * info. ComposeBaseApplication.isSpecialBuild picks the backend on each call:
 * XhnRmtApi.getApiForRxJava for special builds and ApixhncloudApi.createService otherwise. Each
 * yields a LoginApiInterface whose rmt- or cloud- method gives a stream that the caller's observer
 * subscribes to. Most requests carry appid from the application's channel id, and many carry the
 * oauth_token from stored user info.
 */
package cn.com.elrotor.loginutil.api;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import app.util.map.SingleStringMapFactory;
import app.util.map.StringPairMapFactory;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.composebase.network.beans.VocBaseResponse;
import cn.com.elrotor.composebase.utils.MD5Tools;
import cn.com.elrotor.loginutil.bean.MobileVerifyPackage;
import cn.com.elrotor.loginutil.bean.RefreshTokenBean;
import cn.com.elrotor.loginutil.bean.SMSCodePackage;
import cn.com.elrotor.loginutil.bean.UpdateAvatarBean;
import cn.com.elrotor.loginutil.bean.UserBindPackage;
import cn.com.elrotor.loginutil.bean.UserFindPwdPackage;
import cn.com.elrotor.loginutil.bean.UserInfoPackage;
import cn.com.elrotor.loginutil.bean.UserLoginOutPackage;
import cn.com.elrotor.loginutil.bean.UserLoginPackage;
import cn.com.elrotor.loginutil.bean.UserModifyNickNamePackage;
import cn.com.elrotor.loginutil.bean.UserModifyPwdPackage;
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.utils.Tools;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;

import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import okhttp3.MultipartBody;

/**
 * Every method is static and returns nothing, so results reach callers only through the observer
 * passed in. Each call builds a fresh HashMap, and calls share no state beyond what they read from
 * preferences and the application instance.
 */
@SuppressLint("CheckResult")
public class LoginApi {
    /**
     * Third-party login sends the provider's uid, display name, avatar URL, openid and unionid.
     * loginType is passed through unchanged as logintype, and apptype is fixed at "2".
     */
    public static void socialLogin(String uid, String screenName, String profileImagerUrl, String loginType, String openId, String unionId, BaseObserver<VocBaseResponse> baseObserver) {
        HashMap<String,String> map = StringPairMapFactory.pairsToMap("uid", uid, "screen_name", screenName);
        map.put("profile_image_url", profileImagerUrl);
        map.put("logintype", loginType);
        map.put("apptype", "2");
        // Reads the token straight from the USERINFO preferences file in mode 0 rather than
        // through SharedPreferencesTools; when nothing is stored, getString yields the
        // empty-string default.
        map.put("oauth_token", ComposeBaseApplication.instance.getSharedPreferences("USERINFO", 0).getString("oauth_token", ""));
        map.put("appid", ComposeBaseApplication.instance.getChannelId());
        map.put("openid", openId);
        map.put("unionid", unionId);
        // Routing rule used throughout: special builds call the rmt endpoint and all other builds
        // call the cloud endpoint, each with the same map.
        if(ComposeBaseApplication.isSpecialBuild) {
            XhnRmtApi.getApiForRxJava(LoginApiInterface.class).rmtSocialLogin(map).subscribe(baseObserver);
        } else {
            ApixhncloudApi.createService(LoginApiInterface.class).cloudSocialLogin(map).subscribe(baseObserver);
        }
    }

    /**
     * Binds a third-party account by uid and logintype; unlike most calls here, no oauth_token is
     * sent.
     */
    public static void bindThirdParty(String uid, String loginType, BaseObserver<UserBindPackage> baseObserver) {
        HashMap<String, String> map = StringPairMapFactory.pairsToMap("uid", uid, "logintype", loginType);
        map.put("appid", ComposeBaseApplication.instance.getChannelId());
        if(ComposeBaseApplication.isSpecialBuild) {
            XhnRmtApi.getApiForRxJava(LoginApiInterface.class).rmtBindThirdParty(map).subscribe(baseObserver);
        } else {
            ApixhncloudApi.createService(LoginApiInterface.class).cloudBindThirdParty(map).subscribe(baseObserver);
        }
    }

    /**
     * Password reset sends the SMS code, the new password and the phone, plus the fixed mt "0" and
     * appid.
     */
    public static void resetPassword(String code, String password, String phone, BaseObserver<UserFindPwdPackage> baseObserver) {
        HashMap<String, String> map = StringPairMapFactory.pairsToMap("code", code, "password", password);
        map.put("phone", phone);
        map.put("mt", "0");
        map.put("appid", ComposeBaseApplication.instance.getChannelId());
        if(ComposeBaseApplication.isSpecialBuild) {
            XhnRmtApi.getApiForRxJava(LoginApiInterface.class).rmtResetPassword(map).subscribe(baseObserver);
        } else {
            ApixhncloudApi.createService(LoginApiInterface.class).cloudResetPassword(map).subscribe(baseObserver);
        }
    }

    /**
     * Queries the binding state for the account behind the stored token, with check fixed to
     * "openid".
     */
    public static void checkOpenIdBinding(BaseObserver<UserBindPackage> baseObserver) {
        HashMap<String, String> map = new HashMap<String,String>();
        map.put("oauth_token", ComposeBaseApplication.instance.getSharedPreferences("USERINFO", 0).getString("oauth_token", ""));
        map.put("appid", ComposeBaseApplication.instance.getChannelId());
        // time here is epoch milliseconds, while sendSmsCode sends seconds.
        map.put("time", "" + System.currentTimeMillis());
        map.put("check", "openid");
        if (ComposeBaseApplication.isSpecialBuild) {
            XhnRmtApi.getApiForRxJava(LoginApiInterface.class).rmtCheckOpenIdBinding(map).subscribe(baseObserver);
            // This early return takes the place of an else; without it the cloud request below
            // would be sent as well.
            return;
        }
        ApixhncloudApi.createService(LoginApiInterface.class).cloudCheckOpenIdBinding(map).subscribe(baseObserver);
    }

    /**
     * Requests an SMS code of the given type for a phone and forwards ticket and randstr
     * unchanged. The request is signed with sms_token.
     */
    public static void sendSmsCode(String type, String phone, String ticket, String randstr, BaseObserver<SMSCodePackage> baseObserver) {
        HashMap<String, String> map = StringPairMapFactory.pairsToMap("ticket", ticket, "randstr", randstr);
        map.put("type", type);
        map.put("phone", phone);
        map.put("appid", ComposeBaseApplication.instance.getChannelId());
        map.put("mt", "0");
        // Divided down to whole seconds; the same value goes into both time and the signed string,
        // so the two always match.
        long currentTimeMillis = System.currentTimeMillis() / 1000;
        map.put("time", "" + currentTimeMillis);
        // sms_token is md5(md5(type&phone&mt&appid&seconds) + fixed suffix); for type "1", mt "0",
        // appid A and 100 seconds the inner input is "1&<phone>&0&A&100". The fields are read back
        // from the map, so they must be put before this line.
        map.put("sms_token", MD5Tools.md5(MD5Tools.md5((String) map.get("type") + "&" + ((String) map.get("phone")) + "&" + ((String) map.get("mt")) + "&" + ((String) map.get("appid")) + "&" + currentTimeMillis) + "SMS_TOKEN_SALT_PLACEHOLDER"));
        if(ComposeBaseApplication.isSpecialBuild) {
            XhnRmtApi.getApiForRxJava(LoginApiInterface.class).rmtSendSmsCode(map).subscribe(baseObserver);
            return;
        }
        ApixhncloudApi.createService(LoginApiInterface.class).cloudSendSmsCode(map).subscribe(baseObserver);
    }

    /**
     * Plain alias for requestUserInfo, including its silent no-op when no user is logged in.
     */
    public static void loadUserInfo(BaseObserver<UserInfoPackage> baseObserver) {
        requestUserInfo(baseObserver);
    }

    public static void requestUserInfo(BaseObserver<UserInfoPackage> baseObserver) {
        // When no user is logged in this returns without subscribing, so the observer gets no
        // callback at all and callers must not wait on one.
        if (!SharedPreferencesTools.isUserLogin()) {
            return;
        }
        HashMap<String, String> map = new HashMap<String,String>();
        map.put("oauth_token", SharedPreferencesTools.getUserInfo("oauth_token"));
        // logintype is the value kept in the stored user info, not a constant as in the login
        // methods.
        map.put("logintype", SharedPreferencesTools.getUserInfo("logintype"));
        map.put("appid", ComposeBaseApplication.instance.getChannelId());
        map.put("time", "" + System.currentTimeMillis());
        if (ComposeBaseApplication.isSpecialBuild) {
            XhnRmtApi.getApiForRxJava(LoginApiInterface.class).rmtRequestUserInfo(map).subscribe(baseObserver);
            return;
        }
        ApixhncloudApi.createService(LoginApiInterface.class).cloudRequestUserInfo(map).subscribe(baseObserver);
    }

    @SuppressLint("CheckResult")
    public static void checkSmsCode(String code, String phone, BaseObserver<VocBaseResponse> baseObserver) {
        HashMap<String, String> map = StringPairMapFactory.pairsToMap("code", code, "phone", phone);
        map.put("mt", "0");
        map.put("appid", ComposeBaseApplication.instance.getChannelId());
        map.put("oauth_token", SharedPreferencesTools.getUserInfo("oauth_token"));
        // The branches are written in the opposite order to the other methods, but routing is the
        // same.
        if (!ComposeBaseApplication.isSpecialBuild) {
            ApixhncloudApi.createService(LoginApiInterface.class).cloudCheckSmsCode(map).subscribe(baseObserver);
        } else {
            XhnRmtApi.getApiForRxJava(LoginApiInterface.class).rmtCheckSmsCode(map).subscribe(baseObserver);
        }
    }

    @SuppressLint("CheckResult")
    public static void loginWithPassword(String mobileOrEmail, String password, BaseObserver<UserLoginPackage> baseObserver) {
        HashMap<String, String> map = StringPairMapFactory.pairsToMap("username", mobileOrEmail, "password", password);
        map.put("type", "0");
        map.put("logintype", "1");

        map.put("RegistrationID", SharedPreferencesTools.getRegistrationId());
        map.put("appid", ComposeBaseApplication.instance.getChannelId());
        map.put("apptype", "2");


        if(ComposeBaseApplication.isSpecialBuild) {
            XhnRmtApi.getApiForRxJava(LoginApiInterface.class).rmtLoginWithPassword(map).subscribe(baseObserver);
        } else {
            ApixhncloudApi.createService(LoginApiInterface.class).cloudLoginWithPassword(map).subscribe(baseObserver);
        }
    }

    /**
     * Sends only the token and appid, and nothing here changes stored preferences, so any local
     * sign-out state is handled outside this method.
     */
    public static void logout(BaseObserver<UserLoginOutPackage> baseObserver) {
        HashMap<String, String> map = new HashMap<String,String>();
        map.put("oauth_token", SharedPreferencesTools.getUserInfo("oauth_token"));
        map.put("appid", ComposeBaseApplication.instance.getChannelId());
        if(ComposeBaseApplication.isSpecialBuild) {
            XhnRmtApi.getApiForRxJava(LoginApiInterface.class).rmtLogout(map).subscribe(baseObserver);
        } else {
            ApixhncloudApi.createService(LoginApiInterface.class).cloudLogout(map).subscribe(baseObserver);
        }
    }

    @SuppressLint("CheckResult")
    public static void verifyMobile(String mobile, BaseObserver<MobileVerifyPackage> baseObserver) {
        HashMap<String, String> singleToMap = SingleStringMapFactory.singleToMap("phone", mobile);
        if(!ComposeBaseApplication.isSpecialBuild) {
            ApixhncloudApi.createService(LoginApiInterface.class).cloudVerifyMobile(singleToMap).subscribe(baseObserver);
        } else {
            XhnRmtApi.getApiForRxJava(LoginApiInterface.class).rmtVerifyMobile(singleToMap).subscribe(baseObserver);
        }
    }

    public static void modifyNickName(String nickName, BaseObserver<UserModifyNickNamePackage> baseObserver) {
        // The new nickname is sent under both nickname and username.
        HashMap<String, String> map = StringPairMapFactory.pairsToMap("nickname", nickName, "username", nickName);
        map.put("oauth_token", SharedPreferencesTools.getUserInfo("oauth_token"));
        map.put("appid", ComposeBaseApplication.instance.getChannelId());
        if(ComposeBaseApplication.isSpecialBuild) {
            XhnRmtApi.getApiForRxJava(LoginApiInterface.class).rmtModifyNickName(map).subscribe(baseObserver);
        } else {
            ApixhncloudApi.createService(LoginApiInterface.class).cloudModifyNickName(map).subscribe(baseObserver);
        }
    }

    public static void modifyPassword(String oldPassword, String newPassword, BaseObserver<UserModifyPwdPackage> baseObserver) {
        // The old and new passwords go as pwdold and pwdnew, with the stored token.
        HashMap<String, String> map = StringPairMapFactory.pairsToMap("pwdold", oldPassword, "pwdnew", newPassword);
        map.put("oauth_token", SharedPreferencesTools.getUserInfo("oauth_token"));
        map.put("appid", ComposeBaseApplication.instance.getChannelId());
        if(ComposeBaseApplication.isSpecialBuild) {
            XhnRmtApi.getApiForRxJava(LoginApiInterface.class).rmtModifyPassword(map).subscribe(baseObserver);
        } else {
            ApixhncloudApi.createService(LoginApiInterface.class).cloudModifyPassword(map).subscribe(baseObserver);
        }
    }

    /**
     * Access-token login uses logintype "8"; only special builds send it, so in other builds
     * nothing is subscribed and the observer is never called.
     */
    public static void loginWithAccessToken(String accessToken, BaseObserver<UserLoginPackage> baseObserver) {
        HashMap<String, String> singleToMap = SingleStringMapFactory.singleToMap("accessToken", accessToken);
        singleToMap.put("appid", ComposeBaseApplication.instance.getChannelId());
        singleToMap.put("apptype", "2");
        singleToMap.put("logintype", "8");

        if(ComposeBaseApplication.isSpecialBuild) {
            XhnRmtApi.getApiForRxJava(LoginApiInterface.class).rmtLoginWithAccessToken(singleToMap).subscribe(baseObserver);
        }
    }

    /**
     * Does nothing when no user is logged in. Like loginWithAccessToken, it sends only in special
     * builds, and it stores nothing from the response itself.
     */
    public static void refreshToken(BaseObserver<RefreshTokenBean> baseObserver) {
        if(!SharedPreferencesTools.isUserLogin()) {
            return;
        }
        HashMap<String, String> map = new HashMap<String,String>();
        map.put("oauth_token", SharedPreferencesTools.getUserInfo("oauth_token"));
        map.put("appid", ComposeBaseApplication.instance.getChannelId());
        if(ComposeBaseApplication.isSpecialBuild) {
            XhnRmtApi.getApiForRxJava(LoginApiInterface.class).rmtRefreshToken(map).subscribe(baseObserver);
        }
    }

    @SuppressLint("CheckResult")
    public static void register(String code, String password, String mobile, String scrmCode, BaseObserver<UserLoginPackage> baseObserver) {
        HashMap<String, String> map = new HashMap<String,String>();
        map.put("RegistrationID", SharedPreferencesTools.getRegistrationId());
        map.put("code", code);
        map.put("password", password);
        map.put("phone", mobile);
        map.put("mt", "0");
        map.put("invitation", scrmCode);
        map.put("appid", ComposeBaseApplication.instance.getChannelId());
        if(ComposeBaseApplication.isSpecialBuild) {
            XhnRmtApi.getApiForRxJava(LoginApiInterface.class).rmtRegister(map).subscribe(baseObserver);
        } else {
            ApixhncloudApi.createService(LoginApiInterface.class).cloudRegister(map).subscribe(baseObserver);
        }
    }

    /**
     * Mobile-code login uses the key mobile rather than phone and logintype "7"; only special
     * builds send it, so other builds leave the observer uncalled.
     */
    public static void loginWithMobileCode(String mobile, String code, BaseObserver<UserLoginPackage> baseObserver) {
        HashMap<String, String> map = StringPairMapFactory.pairsToMap("mobile", mobile, "code", code);
        map.put("appid", ComposeBaseApplication.instance.getChannelId());
        map.put("apptype", "2");
        map.put("logintype", "7");
        if(ComposeBaseApplication.isSpecialBuild) {
            XhnRmtApi.getApiForRxJava(LoginApiInterface.class).rmtLoginWithMobileCode(map).subscribe(baseObserver);
        }
    }


    /**
     * Takes a plain RxJava Observer rather than a BaseObserver, and sends a uuid from
     * Tools.getUuid with the social profile fields.
     */
    public static void registerWithSocial(String phone, String code, String uid, String screenName, String profileImagerUrl, String loginType, String openId, String unionId, Observer<UserLoginPackage> observer) {
        HashMap<String, String> map = new HashMap<String,String>();
        map.put("uuid", Tools.getUuid());
        // TextUtils.isEmpty is true for both null and "", so phone and code are left out of the
        // map in either case instead of being sent blank.
        if (!TextUtils.isEmpty(phone)) {
            map.put("phone", phone);
        }
        if (!TextUtils.isEmpty(code)) {
            map.put("code", code);
        }
        map.put("uid", uid);
        map.put("screen_name", screenName);
        map.put("profile_image_url", profileImagerUrl);
        map.put("logintype", loginType);
        map.put("apptype", "2");
        map.put("RegistrationID", SharedPreferencesTools.getRegistrationId());
        map.put("appid", ComposeBaseApplication.instance.getChannelId());
        map.put("openid", openId);
        map.put("unionid", unionId);
        if(ComposeBaseApplication.isSpecialBuild) {
            XhnRmtApi.getApiForRxJava(LoginApiInterface.class).rmtRegisterWithSocial(map).subscribe(observer);
        } else {
            ApixhncloudApi.createService(LoginApiInterface.class).cloudRegisterWithSocial(map).subscribe(observer);
        }
    }

    /**
     * Unbinds the provider named by loginType from the account behind the stored token.
     */
    public static void unbindThirdParty(String loginType, BaseObserver<VocBaseResponse> observer) {
        HashMap<String, String> map = SingleStringMapFactory.singleToMap("logintype", loginType);
        map.put("oauth_token", SharedPreferencesTools.getUserInfo("oauth_token"));
        map.put("appid", ComposeBaseApplication.instance.getChannelId());
        if(ComposeBaseApplication.isSpecialBuild) {
            XhnRmtApi.getApiForRxJava(LoginApiInterface.class).rmtUnbindThirdParty(map).subscribe(observer);
        } else {
            ApixhncloudApi.createService(LoginApiInterface.class).cloudUnbindThirdParty(map).subscribe(observer);
        }
    }

    public static void uploadAvatar(String imageUrl, BaseObserver<UpdateAvatarBean> baseObserver) {
        // Unlike the other calls, these fields go as multipart form parts rather than as a map.
        HashMap<String, String> map = SingleStringMapFactory.singleToMap("image_url", imageUrl);
        map.put("oauth_token", SharedPreferencesTools.getUserInfo("oauth_token"));
        map.put("appid", ComposeBaseApplication.instance.getChannelId());
        try {
            ArrayList<MultipartBody.Part> arrayList = new ArrayList<>();
            // Each map entry becomes one form-data part; HashMap iteration order is unspecified,
            // so the order of parts is not fixed.
            Iterator<String> iterator = map.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = map.get(key);
                arrayList.add(MultipartBody.Part.Companion.createFormData(key, value));
            }
            if(ComposeBaseApplication.isSpecialBuild) {
                XhnRmtApi.getApiForRxJava(LoginApiInterface.class).rmtUploadAvatar(arrayList).subscribe(baseObserver);
            }else{
                ApixhncloudApi.createService(LoginApiInterface.class).cloudUploadAvatar(arrayList).subscribe(baseObserver) ;

            }
        } catch (Exception e) {
            // An exception caught here is only printed and never reaches the observer, which then
            // gets no callback.
            e.printStackTrace();
        }
    }
}
