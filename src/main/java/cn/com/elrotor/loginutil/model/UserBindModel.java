/*
 * Binds an account to a social login by passing user name, password, openid, access token, login
 * type and city to LoginApi.socialLogin, with the caller's observer wrapped in a BaseObserver.
 */
package cn.com.elrotor.loginutil.model;

import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.composebase.network.beans.VocBaseResponse;
import cn.com.elrotor.loginutil.api.LoginApi;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;

public class UserBindModel {
    public UserBindModel() {
    }

    public void bindUser(String username, String pwd, String openid, String accesstoken, String logintype, String city, MvvmNetworkObserver<VocBaseResponse> mvvmNetworkObserver) {
        LoginApi.socialLogin(username, pwd,openid, accesstoken, logintype, city, new BaseObserver<>(null, mvvmNetworkObserver));
    }

    public UserBindModel(int i) {
    }
}
