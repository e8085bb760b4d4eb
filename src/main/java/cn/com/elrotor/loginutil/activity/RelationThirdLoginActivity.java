/*
 * Lets the user link or unlink WeChat, Weibo and QQ accounts and shows the link state of each. The
 * state is read back from stored strings, and after a server query saveBindInfo rewrites those
 * strings under the keys qq, wechat and sina. Tapping an unlinked row runs Umeng authorization,
 * which leads to umAuthListener, then thirdLoginCallback, then checkAndBind. That server check
 * then either asks before rebinding an account already linked elsewhere or binds it directly. Each
 * successful bind queries the bindings again, so saveBindInfo and refreshBindStatus keep the
 * labels current. Tapping a linked row asks for confirmation and then hands the platform code to
 * LoginUtil.unbind.
 */
package cn.com.elrotor.loginutil.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable;
import cn.com.elrotor.composebase.network.beans.VocBaseResponse;
import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.loginutil.LoginUtil;
import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.loginutil.WindowFlagConfig;
import cn.com.elrotor.loginutil.api.LoginApi;
import cn.com.elrotor.loginutil.bean.UserBindInfo;
import cn.com.elrotor.loginutil.bean.UserBindPackage;
import cn.com.elrotor.loginutil.model.UserBindModel;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.util.Logcat;
import cn.com.elrotor.mobile.base.widget.CommonDialog;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.base.widget.VocTextView;
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.services.MonitorParams;
import cn.com.elrotor.mobile.common.services.MonitorService;
import cn.com.elrotor.mobile.common.services.SPIInstance;
import cn.com.elrotor.mobile.common.services.loginutil.UpdateInfoEvent;
import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.elrotor.xhn.social_sdk_library.ThirdLoginCallback;
import com.elrotor.xhn.social_sdk_library.UmengThirdLogins;

import java.util.Map;

public class RelationThirdLoginActivity extends BaseSlideBackActivity implements View.OnClickListener {

    public ImageView wechatIcon;
    public ImageView weiboIcon;
    public ImageView qqIcon;
    public TextView wechatStatus;
    public TextView weiboStatus;
    public TextView qqStatus;
    public RelativeLayout wechatLayout;
    public RelativeLayout weiboLayout;
    public RelativeLayout qqLayout;
    public ImageView leftIcon;
    public VocTextView titleView;
    public ImageButton rightButton;
    public UserBindModel userBindModel;

    /**
     * On success it ends the LoginUtil request, shows the server message and then queries the
     * bindings again through userBindObserver, so the row labels refresh.
     */
    public MvvmNetworkObserver bindResultObserver = new MvvmNetworkObserver<VocBaseResponse>() {
        @Override
        public void onFailure(ResponseThrowable throwable) {
            LoginUtil.onRequestFinished();
            MyToast.INSTANCE.show(throwable.getMessage());
        }

        @Override
        public void onSuccess(VocBaseResponse vocBaseResponse, boolean isEmpty) {
            LoginUtil.onRequestFinished();
            MyToast.INSTANCE.show(vocBaseResponse.message);
            LoginApi.checkOpenIdBinding(new BaseObserver(null, userBindObserver));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowFlagConfig.apply(this);
        setContentView(R.layout.activity_relation_third_login);

        // init must run before refreshBindStatus, because init assigns the status TextViews that
        // refreshBindStatus writes to. The labels first show the stored state, and the server
        // query below updates them once it answers.
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, findViewById(R.id.third_login_layout));
        userBindModel = new UserBindModel(0);
        init();
        refreshBindStatus();
        //刷新绑定用户信息
        LoginApi.checkOpenIdBinding(new BaseObserver(null, userBindObserver));
    }


    /**
     * This is the shared end of every query of the current bindings. On success it stores the
     * result and redraws the labels. On failure only a toast appears, and the labels keep their
     * stored state.
     */
    public MvvmNetworkObserver userBindObserver = new MvvmNetworkObserver<UserBindPackage>() {
        @Override
        public void onFailure(ResponseThrowable throwable) {
            dismissCustomDialog();
            MyToast.INSTANCE.show(throwable.getMessage());
        }

        @Override
        public void onSuccess(UserBindPackage bindPackage, boolean isEmpty) {
            dismissCustomDialog();
            saveBindInfo(bindPackage);
            refreshBindStatus();
        }
    };

    /**
     * A package with null data writes nothing. commit writes the three values synchronously, so
     * the refreshBindStatus call that follows in userBindObserver reads the new state.
     */
    public final void saveBindInfo(UserBindPackage bindPackage) {
        if (bindPackage.data != null) {
            SharedPreferences.Editor editor = ComposeBaseApplication.instance.getSharedPreferences("USERINFO", Context.MODE_PRIVATE).edit();
            editor.putString("qq", String.valueOf(bindPackage.data.qq));
            editor.putString("wechat", String.valueOf(bindPackage.data.wechat));
            editor.putString("sina", String.valueOf(bindPackage.data.sina));
            editor.commit();
        }

    }

    private void init() {
        // initTitleBar has to come first, because it assigns leftIcon and rightButton, which the
        // next two lines use.
        initTitleBar("社交账号关联");
        rightButton.setVisibility(View.INVISIBLE);
        leftIcon.setOnClickListener(this);
        wechatIcon = (ImageView) findViewById(R.id.im_bundle_wx);
        weiboIcon = (ImageView) findViewById(R.id.im_bundle_wb);
        qqIcon = (ImageView) findViewById(R.id.im_bundle_qq);
        wechatStatus = (TextView) findViewById(R.id.tv_bundle_wx);
        weiboStatus = (TextView) findViewById(R.id.tv_bundle_wb);
        qqStatus = (TextView) findViewById(R.id.tv_bundle_qq);
        wechatLayout = (RelativeLayout) findViewById(R.id.bundle_wx_layout);
        wechatLayout.setOnClickListener(this);
        // Each platform row is shown or hidden by a boolean resource. A hidden row is GONE, so it
        // cannot be tapped, although its label is still set by refreshBindStatus.
        wechatLayout.setVisibility(getResources().getBoolean(R.bool.isShowWeiXin) ? View.VISIBLE : View.GONE);
        weiboLayout = (RelativeLayout) findViewById(R.id.bundle_wb_layout);
        weiboLayout.setOnClickListener(this);
        weiboLayout.setVisibility(getResources().getBoolean(R.bool.isShowSina) ? View.VISIBLE : View.GONE);
        qqLayout = (RelativeLayout) findViewById(R.id.bundle_qq_layout);
        qqLayout.setOnClickListener(this);
        qqLayout.setVisibility(getResources().getBoolean(R.bool.isShowQQ) ? View.VISIBLE : View.GONE);
    }


    public void initTitleBar(String titleString) {
        leftIcon = (ImageView) findViewById(R.id.common_left);
        rightButton = (ImageButton) findViewById(R.id.common_right);
        titleView = (VocTextView) findViewById(R.id.common_center);
        titleView.setText(titleString);
    }

    /**
     * Receives the profile fetched by UmengThirdLogins after authorization succeeds.
     */
    public class thirdLoginCallback implements ThirdLoginCallback {

        @Override
        public void onLoginSuccess(String access_token, String nickname, String figureurl_2, String type, String openid, String unionid) {
            // checkAndBind takes the image URL before the nickname, so the arguments are reordered
            // here to match its signature.
            checkAndBind(access_token, figureurl_2, nickname, type, openid, unionid);
        }

        @Override
        public void onLoginFailure(String msg) {
            // An empty failure message shows no toast, but the progress dialog is still dismissed.
            if (!TextUtils.isEmpty(msg)) {
                MyToast.INSTANCE.show(msg);
            }
            dismissCustomDialog();
        }
    }


    /**
     * Handles the final bind request. After a success it queries the bindings again so the stored
     * state and labels show the new link.
     */
    public class bindThirdPartyCallbackInterface implements MvvmNetworkObserver<VocBaseResponse> {

        @Override
        public void onFailure(ResponseThrowable throwable) {
            dismissCustomDialog();
            MyToast.INSTANCE.show(throwable.getMessage());
        }

        @Override
        public void onSuccess(VocBaseResponse vocBaseResponse, boolean isEmpty) {
            dismissCustomDialog();
            MyToast.INSTANCE.show("绑定成功！");
            LoginApi.checkOpenIdBinding(new BaseObserver(null, userBindObserver));
        }
    }

    public final void bindThirdParty(UserBindInfo userBindInfo) {
        userBindModel.bindUser(userBindInfo.getOpenId(), userBindInfo.getImgUrl(), userBindInfo.getUserName(), userBindInfo.getType(), userBindInfo.getAccessToken(), userBindInfo.getUnionId(), new bindThirdPartyCallbackInterface());
    }

    /**
     * Carries the collected account data from checkAndBind through the server check, so it can
     * bind directly or after the user confirms.
     */
    public class checkBindThirdpartyCallbackInterface implements MvvmNetworkObserver<UserBindPackage> {
        public UserBindInfo userBindInfo;

        public checkBindThirdpartyCallbackInterface(UserBindInfo userBindInfo) {
            this.userBindInfo = userBindInfo;
        }

        @Override
        public void onFailure(ResponseThrowable throwable) {
            dismissCustomDialog();
            // A failure with code 1000 is treated like an already-linked answer. The user is asked
            // whether to rebind, and the server message is used as the question.
            if (throwable.code == 1000) {
                confirmRebind(throwable.getMessage(), userBindInfo);
            } else {
                MyToast.INSTANCE.show(throwable.getMessage());
            }
        }

        @Override
        public void onSuccess(UserBindPackage bindPackage, boolean isEmpty) {
            // isBind == 1 means this third-party account is already linked to another user, so the
            // user must confirm before binding. Any other answer, including a null package or
            // data, binds at once.
            if (bindPackage != null && bindPackage.data != null && bindPackage.data.getIsBind() == 1) {//已经绑定了其它用户
                confirmRebind(bindPackage.message, userBindInfo);
            } else {
                userBindModel.bindUser(userBindInfo.getOpenId(), userBindInfo.getImgUrl(), userBindInfo.getUserName(), userBindInfo.getType(), userBindInfo.getAccessToken(), userBindInfo.getUnionId(), new bindThirdPartyCallbackInterface());
            }
        }
    }

    public final void openLoginUtil(String messge) {
        LoginUtil.unbind(this, messge);
    }

    public final void confirmRebind(String message, UserBindInfo userBindInfo) {
        // Only the continue button starts the bind. Cancel just closes the dialog.
        CommonDialog.Companion.showConfirmDialog(mContext, message, "取消", "继续", () -> {
            //开始绑定
            bindThirdParty(userBindInfo);
        });
    }

    public final void confirmUnbind(String message, final String type) {
        // The type code is passed to LoginUtil.unbind unchanged, and only after the user taps
        // continue.
        CommonDialog.Companion.showConfirmDialog(mContext, message, "取消", "继续", () -> {
            //开始解绑
            openLoginUtil(type);
        });
    }

    public final void checkAndBind(final String access_token, final String figureurl_2, final String nickname, final String type, final String openid, final String unionid) {
        final UserBindInfo userBindInfo = new UserBindInfo();
        userBindInfo.accessToken = access_token;
        userBindInfo.imgUrl = figureurl_2;
        userBindInfo.userName = nickname;
        userBindInfo.type = type;
        userBindInfo.openId = openid;
        userBindInfo.unionId = unionid;
        // Only the access token and type are sent for the check. The full UserBindInfo waits in
        // the callback in case the bind follows.
        LoginApi.bindThirdParty(access_token, type, new BaseObserver(null, new checkBindThirdpartyCallbackInterface(userBindInfo)));
    }

    public final void refreshBindStatus() {
        // Each platform maps "1" to linked (a tap unlinks it), "2" to needs relinking, and any
        // other value to not linked.
        if (SharedPreferencesTools.getUserInfo("wechat").equals("1")) {
            wechatStatus.setText("已绑定，点击解绑");
        } else if (SharedPreferencesTools.getUserInfo("wechat").equals("2")) {
            wechatStatus.setText("需重新绑定");
        } else {
            wechatStatus.setText("未绑定");
        }

        if (SharedPreferencesTools.getUserInfo("sina").equals("1")) {
            weiboStatus.setText("已绑定，点击解绑");
        } else if (SharedPreferencesTools.getUserInfo("sina").equals("2")) {
            weiboStatus.setText("需重新绑定");
        } else {
            weiboStatus.setText("未绑定");
        }

        if (SharedPreferencesTools.getUserInfo("qq").equals("1")) {
            qqStatus.setText("已绑定，点击解绑");
        } else if (SharedPreferencesTools.getUserInfo("qq").equals("2")) {
            qqStatus.setText("需重新绑定");
        } else {
            qqStatus.setText("未绑定");
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Each close broadcasts an UpdateInfoEvent, so other screens can reload the user info
        // after links change.
        RxBus.getDefault().post(new UpdateInfoEvent(0));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the activity result to the Umeng API, which delivers authorization results for
        // platforms that return through onActivityResult.
        UMShareAPI.get(RelationThirdLoginActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.common_left) {
            finish();
        } else if (v.getId() == R.id.bundle_wx_layout) {
            // Only "1" leads to unbinding. A row marked "2" (needs relinking) takes the authorize
            // path, just as an unlinked one does.
            if (SharedPreferencesTools.getUserInfo("wechat").equals("1")) {
                confirmUnbind("是否确定解绑微信？", "3");
                // Returning here skips CommonTools.afterClick. Only the authorize paths and the
                // back arrow reach it.
                return;
            } else {
                LoginUtil.authorize(this, SHARE_MEDIA.WEIXIN, new umAuthListener());
                MonitorService monitorService = SPIInstance.getMonitorService();
                MonitorParams params = MonitorParams.create();
                params.put("user_id", SharedPreferencesTools.getUserInfo("uid"));
                params.put("bind_type", "wechat");
                // The analytics event is logged when authorization starts, not when a bind
                // succeeds.
                monitorService.onEvent("personal_update_bind", params);
            }
        } else if (v.getId() == R.id.bundle_qq_layout) {
            if (SharedPreferencesTools.getUserInfo("qq").equals("1")) {
                confirmUnbind("是否确定解绑QQ？", "2");
                return;
            } else {
                LoginUtil.authorize(this, SHARE_MEDIA.QQ, new umAuthListener());
                MonitorService monitorService = SPIInstance.getMonitorService();
                MonitorParams params = MonitorParams.create();
                params.put("user_id", SharedPreferencesTools.getUserInfo("uid"));
                params.put("bind_type", "qq");
                monitorService.onEvent("personal_update_bind", params);
            }
        } else if (v.getId() == R.id.bundle_wb_layout) {
            if (SharedPreferencesTools.getUserInfo("sina").equals("1")) {
                confirmUnbind("是否确定解绑微博？", "4");
                return;
            } else {
                LoginUtil.authorize(this, SHARE_MEDIA.SINA, new umAuthListener());
                MonitorService monitorService = SPIInstance.getMonitorService();
                MonitorParams params = MonitorParams.create();
                params.put("user_id", SharedPreferencesTools.getUserInfo("uid"));
                // The Sina row reports bind_type "weibo", while its stored key is "sina".
                params.put("bind_type", "weibo");
                monitorService.onEvent("personal_update_bind", params);
            }
        }
        CommonTools.afterClick(v);
    }

    public class umAuthListener implements UMAuthListener {

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * The raw authorization data is only logged. The profile needed for binding is fetched
         * again by requestUserInfo.
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Logcat.I(data.toString());
            UmengThirdLogins.requestUserInfo(RelationThirdLoginActivity.this, platform, new thirdLoginCallback());
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Logcat.I(t.toString());
            MyToast.INSTANCE.show(t.toString());
        }

        /**
         * A cancelled authorization shows nothing and starts no request.
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calls LoginUtil.release when the screen is destroyed, after the superclass teardown.
        LoginUtil.release();
    }

}
