/*
 * Receives requests delivered from WeChat. When a request shows a message from WeChat, its
 * messageExt text is turned into a scheme URL and opened with a VIEW intent, and then the request
 * goes on to the parent callback activity.
 */
package com.evnedor.wxhn.activity.wxapi;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import cn.com.elrotor.mobile.base.util.Logcat;
import cn.com.elrotor.mobile.common.webview.SchemeUtil;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends  WXCallbackActivity {
    @Override
    public void onReq(BaseReq baseReq) {
        Logcat.D("-----------onReq-------------" + baseReq.getType() + "--------------------------");
        // Only this request type is cast to ShowMessageFromWX.Req; other types go straight to
        // super.onReq, which runs in every case.
        if (baseReq.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
            openMessageExt((ShowMessageFromWX.Req) baseReq);
        }
        super.onReq(baseReq);
    }

    // Opens the link carried in the message's messageExt
    public final void openMessageExt(ShowMessageFromWX.Req request) {
        WXMediaMessage message = request.message;
        String launchFromWX = message.messageExt;
        // A null or empty messageExt opens nothing. Any exception from the URL conversion or from
        // startActivity, such as no activity handling the URL, is logged and dropped.
        if (!TextUtils.isEmpty(launchFromWX)) {
            try {
                String url = SchemeUtil.toSchemeUrl(launchFromWX);
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            } catch (Exception e) {
                Logcat.D("无法打开第三方应用");
            }
        }
    }
}
