// Stand-in for the social SDK library (com.elrotor.xhn.social_sdk_library): the callback of a third-party profile request.
package com.elrotor.xhn.social_sdk_library;

public interface ThirdLoginCallback {
    void onLoginSuccess(String access_token, String nickname, String figureurl_2, String type, String openid, String unionid);

    void onLoginFailure(String msg);
}
