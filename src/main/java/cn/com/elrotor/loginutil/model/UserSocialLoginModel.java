/*
 * Registers a user through a social account and stores the resulting login. socialLogin calls
 * LoginApi.registerWithSocial, writes the requested login type onto a successful response before
 * passing it on, and for error codes 20003 or 20002 asks the ILoginService implementation to
 * update the user profile before reporting the failure. saveUserInfo copies the response data into
 * the private USERINFO preferences, the same file MessageActivity opens in onActivityResult.
 */
package cn.com.elrotor.loginutil.model;

import android.content.Context;
import android.content.SharedPreferences;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.composebase.autoservice.VocServiceLoader;
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable;
import cn.com.elrotor.loginutil.api.LoginApi;
import cn.com.elrotor.loginutil.bean.UserLoginPackage;
import cn.com.elrotor.mobile.common.services.loginutil.ILoginService;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;

public class UserSocialLoginModel {

    public UserSocialLoginModel() {
    }

    /**
     * Requires userLoginPackage.data to be non-null; every value is read from it. The dateline is
     * stored as text, so a number such as 1700 becomes "1700".
     */
    public static void saveUserInfo(UserLoginPackage userLoginPackage){
        final SharedPreferences preferences = ComposeBaseApplication.instance.getSharedPreferences("USERINFO",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("uid", userLoginPackage.data.uid);
        editor.putString("nickname", userLoginPackage.data.username);
        editor.putString("uname", userLoginPackage.data.uname);
        editor.putString("oauth_token", userLoginPackage.data.auth);
        editor.putString("mobile", userLoginPackage.data.mobile);
        editor.putString("photo", userLoginPackage.data.photo);
        editor.putString("dateline", String.valueOf(userLoginPackage.data.dateline));

        // A response without a login type is stored as "1", which happens for example when
        // socialLogin was called with a null logintype.
        if (userLoginPackage.data.logintype == null) {
            editor.putString("logintype", "1"); // 登录类型
        } else {
            editor.putString("logintype", userLoginPackage.data.logintype);
        }
        // commit writes synchronously, so the values are saved before the caller continues, for
        // example before MessageActivity posts its LoginEvent.
        editor.commit();
    }

    public void socialLogin(Context context, String openid, String accessToken, String username, String uname, String dateline,
                            String logintype, String synctoWechat, String client, MvvmNetworkObserver<UserLoginPackage> mvvmNetworkObserver) {
        LoginApi.registerWithSocial(openid, accessToken, username, uname, dateline, logintype,
                synctoWechat, client, new BaseObserver<>(null, new MvvmNetworkObserver<UserLoginPackage>() {
                    @Override
                    public void onSuccess(UserLoginPackage userLoginPackage, boolean fromCache) {
                        // Replaces whatever the server returned, so a later saveUserInfo stores
                        // the type this caller asked for.
                        userLoginPackage.data.logintype = logintype;
                        mvvmNetworkObserver.onSuccess(userLoginPackage, fromCache);
                    }

                    @Override
                    public void onFailure(ResponseThrowable e) {
                        if (e.code == 20003 || e.code == 20002 ) {
                            // The profile update runs in addition to, not instead of, reporting
                            // the failure on the next line.
                            VocServiceLoader.load(ILoginService.class).updateUserProfile(context,username,uname,dateline,logintype,synctoWechat,client);
                        }
                        mvvmNetworkObserver.onFailure(e);
                    }
                }));
    }

    public UserSocialLoginModel(int i) {
    }
}
