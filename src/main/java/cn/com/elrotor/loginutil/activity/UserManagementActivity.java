/*
 * Account-management screen that fills three views from stored user info and hands each tapped row
 * to the login service or to the log-off screen. onCreate binds the views, wires the click
 * targets, registers with RxBus and then calls showUser. After that the bus drives the page: a
 * successful UpdateInfoEvent re-reads and redraws the stored info, and a LoginEvent with isLogin
 * false closes the screen. The registration in onCreate is matched by the unregistration in
 * onDestroy.
 */
package cn.com.elrotor.loginutil.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import cn.com.elrotor.composebase.rxbus.Subscribe;
import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.loginutil.WindowFlagConfig;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent;
import cn.com.elrotor.mobile.common.services.SPIInstance;
import cn.com.elrotor.mobile.common.services.loginutil.UpdateInfoEvent;
import cn.com.elrotor.mobile.common.utils.CircleTransform;
import cn.com.elrotor.composebase.rxbus.RxBus;

/**
 * 账号管理：当前账号的头像、昵称、手机号，修改密码、绑定手机、第三方账号、注销账号、退出登录
 */
public class UserManagementActivity extends BaseSlideBackActivity implements View.OnClickListener {
    /**
     * These are the views showUser writes into; they stay null until onCreate finds them.
     */
    public ImageView headImage;
    public TextView nicknameView;
    public TextView mobileView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowFlagConfig.apply(this);
        setContentView(R.layout.user_management_activity);
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, false, true, findViewById(R.id.main_layout));

        ((TextView) findViewById(R.id.common_center)).setText("账号管理");
        headImage = findViewById(R.id.um_head_iv);
        nicknameView = findViewById(R.id.um_nickname_tv);
        mobileView = findViewById(R.id.um_mobile_tv);
        findViewById(R.id.common_left).setOnClickListener(this);
        findViewById(R.id.um_password_layout).setOnClickListener(this);
        findViewById(R.id.um_bind_phone_layout).setOnClickListener(this);
        findViewById(R.id.um_third_layout).setOnClickListener(this);
        findViewById(R.id.um_logoff_layout).setOnClickListener(this);
        findViewById(R.id.um_logout_btn).setOnClickListener(this);
        // This must follow the findViewById calls above, because an UpdateInfoEvent delivered from
        // here on calls showUser, which needs those fields set.
        RxBus.getDefault().register(this);
        showUser();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it, bus events could still reach this
        // destroyed activity and call showUser or finish on it.
        RxBus.getDefault().unregister(this);
    }

    /**
     * Reads nickname, mobile and photo from SharedPreferencesTools on every call, so the screen
     * shows whatever was stored last. icon_personal serves as both the placeholder and the error
     * image, and the loaded image goes through CircleTransform.
     */
    private void showUser() {
        nicknameView.setText(SharedPreferencesTools.getUserInfo("nickname"));
        mobileView.setText(SharedPreferencesTools.getUserInfo("mobile"));
        Glide.with(this)
                .load(SharedPreferencesTools.getUserInfo("photo"))
                .apply(new RequestOptions().placeholder(R.mipmap.icon_personal).error(R.mipmap.icon_personal).transform(new CircleTransform()))
                .into(headImage);
    }

    @Override
    public void onClick(View v) {
        // Back finishes the page, and the password, phone and third-party rows go to
        // SPIInstance.loginService. Log-off opens LogOffActivity. Logout only calls
        // loginService.logout here; the screen closes only if a LoginEvent with isLogin false then
        // reaches onLoginEvent.
        int id = v.getId();
        if (id == R.id.common_left) {
            finish();
        } else if (id == R.id.um_password_layout) {
            SPIInstance.loginService.startPasswordReset(this);
        } else if (id == R.id.um_bind_phone_layout) {
            SPIInstance.loginService.startBindPhone(this);
        } else if (id == R.id.um_third_layout) {
            SPIInstance.loginService.startAccountSafe(this);
        } else if (id == R.id.um_logoff_layout) {
            startActivity(new Intent(this, LogOffActivity.class));
        } else if (id == R.id.um_logout_btn) {
            SPIInstance.loginService.logout();
        }
    }

    @Subscribe
    public void onUpdateInfo(UpdateInfoEvent event) {
        // Redraws only on success; a failed update leaves the current views as they were.
        if (event.isSuccess()) {
            showUser();
        }
    }

    /** 退出登录或账号注销后关闭 */
    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        // Any LoginEvent with isLogin false closes this screen, whichever code posted it; events
        // with isLogin true are ignored.
        if (!event.isLogin) {
            finish();
        }
    }
}
