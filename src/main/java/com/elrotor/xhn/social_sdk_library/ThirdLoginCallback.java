/*
 * Receives a third-party login outcome: profile fields on success, a message otherwise.
 */
package com.elrotor.xhn.social_sdk_library;

/** 第三方登录取用户资料的回调 */
public interface ThirdLoginCallback {
    void onLoginSuccess(String access_token, String nickname, String figureurl_2, String type, String openid, String unionid);

    void onLoginFailure(String msg);
}
