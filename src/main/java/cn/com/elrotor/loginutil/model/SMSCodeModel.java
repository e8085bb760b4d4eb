/*
 * Requests an SMS code by forwarding the number, aliLogin, app id and session id to
 * LoginApi.sendSmsCode, with the caller's observer wrapped in a BaseObserver so the result reaches
 * it.
 */
package cn.com.elrotor.loginutil.model;

import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.loginutil.api.LoginApi;
import cn.com.elrotor.loginutil.bean.SMSCodePackage;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;

public class SMSCodeModel {
    public SMSCodeModel() {
    }

    public void requestSmsCode(String mobile, String aliLogin, String appId, String sessionId, MvvmNetworkObserver<SMSCodePackage> mvvmNetworkObserver) {
        LoginApi.sendSmsCode(mobile, aliLogin, appId, sessionId, new BaseObserver<>(null, mvvmNetworkObserver));
    }

    /**
     * The argument is unused; this behaves like the no-argument constructor.
     */
    public SMSCodeModel(int i) {
    }
}
