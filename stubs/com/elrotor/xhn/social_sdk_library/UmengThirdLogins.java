// Stand-in for the social SDK library (com.elrotor.xhn.social_sdk_library): no third-party sign-in is available, requests report failure.
package com.elrotor.xhn.social_sdk_library;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UmengThirdLogins {
    public static void requestUserInfo(Activity activity, SHARE_MEDIA platform, ThirdLoginCallback callback) {
        callback.onLoginFailure("未安装 " + platform + " 客户端");
    }
}
