/*
 * Asks UMShareAPI for a user's profile on the given platform and turns each listener outcome into
 * a ThirdLoginCallback call. A completed request passes selected entries of the returned map to
 * onLoginSuccess. An error passes the throwable's message, which can be null, to onLoginFailure. A
 * cancel passes a fixed text to onLoginFailure, and onStart does nothing.
 */
package com.elrotor.xhn.social_sdk_library;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/** 向第三方平台取用户资料，交给 ThirdLoginCallback */
public class UmengThirdLogins {
    public static void requestUserInfo(Activity activity, SHARE_MEDIA platform, ThirdLoginCallback callback) {
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // Absent keys give null arguments; the type code is "2" for QQ, "3" for SINA and
                // "4" for any other platform.
                callback.onLoginSuccess(data.get("accessToken"), data.get("name"), data.get("iconurl"),
                        platform == SHARE_MEDIA.QQ ? "2" : platform == SHARE_MEDIA.SINA ? "3" : "4", data.get("openid"), data.get("unionid"));
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                callback.onLoginFailure(t.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                callback.onLoginFailure("授权取消");
            }
        });
    }
}
