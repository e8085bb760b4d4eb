/*
 * Registered through @AutoService as the ILoginService, so other modules reach the login screens
 * and account data without depending on this module's classes. Screen openers build explicit
 * intents and go through start(). Network calls wrap their observers with LoginUtil.checked, and
 * most user data is read from SharedPreferencesTools. Login state goes out as LoginEvent on RxBus,
 * and isUserLogin turns it into Compose state.
 */
package cn.com.elrotor.loginutil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.auto.service.AutoService;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable;
import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.loginutil.activity.BandlePhone;
import cn.com.elrotor.loginutil.activity.LoginActivity;
import cn.com.elrotor.loginutil.activity.UserManagementActivity;
import cn.com.elrotor.loginutil.activity.xhn.PersonalCenterFragment;
import cn.com.elrotor.loginutil.activity.PasswordModifyActivity;
import cn.com.elrotor.loginutil.activity.RegisterActivity;
import cn.com.elrotor.loginutil.activity.RelationThirdLoginActivity;
import cn.com.elrotor.loginutil.api.LoginApi;
import cn.com.elrotor.loginutil.bean.UserInfoPackage;
import cn.com.elrotor.loginutil.bean.UserLoginOutPackage;
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent;
import cn.com.elrotor.mobile.common.services.loginutil.ILoginService;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;

/**
 * 登录模块对其他模块提供的服务：打开登录、注册、绑定手机等页面，请求当前用户资料，退出登录
 */
@AutoService(ILoginService.class)
public class LoginServiceImpl implements ILoginService {

    /** 从非 Activity 的 context 打开页面时需要 NEW_TASK */
    private static void start(Context context, Intent intent) {
        // Starting an activity from a non-Activity context without NEW_TASK makes startActivity
        // throw, so application or service contexts get the flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void requestUserInfo(Context context, MvvmNetworkObserver callback) {
        // checked turns a response whose state code is not 1 into onFailure, so the caller's
        // callback sees server refusals as failures. The context argument is not used.
        LoginApi.requestUserInfo(LoginUtil.checked(new MvvmNetworkObserver<UserInfoPackage>() {
            @Override
            public void onSuccess(UserInfoPackage userInfo, boolean isFromCache) {
                // isFromCache is always false here, because checked calls onSuccess with false.
                callback.onSuccess(userInfo, isFromCache);
            }

            @Override
            public void onFailure(ResponseThrowable e) {
                callback.onFailure(e);
            }
        }));
    }

    @Override
    public void startLogin(Context context) {
        start(context, new Intent(context, LoginActivity.class));
    }

    @Override
    public void startRegister(Context context) {
        start(context, new Intent(context, RegisterActivity.class));
    }

    @Override
    public void startBindPhone(Context context) {
        // 为当前登录的账号绑定：BandlePhone 以这些参数调用 registerWithSocial，本 App 账号没有第三方 openid/unionid
        start(context, new Intent(context, BandlePhone.class)
                .putExtra("uid", SharedPreferencesTools.getUserInfo("uid"))
                .putExtra("screen_name", SharedPreferencesTools.getUserInfo("nickname"))
                .putExtra("profile_image_url", SharedPreferencesTools.getUserInfo("photo"))
                .putExtra("logintype", SharedPreferencesTools.getUserInfo("logintype"))
                .putExtra("openid", "").putExtra("unionid", ""));
    }

    /** 通知服务端令牌作废，并清除本地登录信息 */
    @Override
    public void logout() {
        // The request is sent and not waited for. Local data is cleared and LoginEvent(false) is
        // posted right away, whatever the server answers.
        LoginApi.logout(LoginUtil.checked(new MvvmNetworkObserver<UserLoginOutPackage>() {
            @Override
            public void onSuccess(UserLoginOutPackage t, boolean isFromCache) {
            }
        }));
        LoginUtil.clearLoginInfo();
        // The state returned by isUserLogin listens for this event, so Compose readers switch to
        // logged out.
        RxBus.getDefault().post(new LoginEvent(false));
    }

    /** 登录页预填账号 mobile */
    @Override
    public void startLoginWithAccount(Context context, String mobile, boolean needCheck) {
        // The account is stored before the screen starts, so it is in place when the login page
        // opens.
        SharedPreferencesTools.setLoginAccount(context, mobile);
        startLogin(context);
    }

    @Override
    public void loadAvatar(Context context, ImageView iv_user, int radius, int placeHolder) {
        String photo = SharedPreferencesTools.getUserInfo("photo");
        // If the user is logged out or has no stored photo, the placeholder is set directly and
        // Glide is not called.
        if (!SharedPreferencesTools.isLogin() || photo.isEmpty()) {
            iv_user.setImageResource(placeHolder);
            return;
        }
        // RoundedCorners needs a radius above zero, so a radius of 0 or less becomes 1 pixel.
        Glide.with(context).load(photo).placeholder(placeHolder).transform(new RoundedCorners(Math.max(radius, 1))).into(iv_user);
    }

    @Override
    public Fragment getUserInfoFragment(Context context) {
        PersonalCenterFragment fragment = new PersonalCenterFragment();
        // The fragment gets an empty argument bundle, and context is not used.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void startBindForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, BandlePhone.class), requestCode);
    }

    @Override
    public void startLoginForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, LoginActivity.class), requestCode);
    }

    @Override
    public void openLoginWithRedirect(Activity activity, boolean isFromRegister, int requestCode) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("isFromRegister", isFromRegister);
        // isFromRegister travels as an intent extra. The result comes back to the activity's
        // onActivityResult with requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    /** 保存用户资料中的昵称、头像到本地（USERINFO） */
    @Override
    public void updateUserProfile(Context context, String nickname, String gender, String avatar, String realname, String birthdate, String desc) {
        // Writes straight into the USERINFO preferences. A null nickname or avatar leaves the
        // stored value as it was, and apply() saves in the background.
        android.content.SharedPreferences.Editor editor = context.getSharedPreferences("USERINFO", Context.MODE_PRIVATE).edit();
        if (nickname != null) editor.putString("nickname", nickname);
        if (avatar != null) editor.putString("photo", avatar);
        editor.apply();
    }

    @Override
    public void startAccountSafe(Context context) {
        start(context, new Intent(context, RelationThirdLoginActivity.class));
    }

    @Override
    public void startEditProfile(Context context) {
        // 该页面（编辑资料）尚未加入本应用的构建，暂不打开
    }

    @Override
    public void startAccountCenter(Context context) {
        start(context, new Intent(context, UserManagementActivity.class));
    }

    @Override
    public void startPasswordReset(Context context) {
        start(context, new Intent(context, PasswordModifyActivity.class));
    }

    private MutableState<Boolean> userLogin;

    /** 当前是否已登录；随 LoginEvent 更新 */
    @Override
    public State<Boolean> isUserLogin() {
        // The state is created on the first call only. It starts from the stored login flag, and a
        // bus subscription updates it on every later LoginEvent. Later calls return the same
        // object.
        if (userLogin == null) {
            // Because of structural equality, posting the same login value again does not notify
            // readers.
            userLogin = SnapshotStateKt.mutableStateOf(SharedPreferencesTools.isLogin(), SnapshotStateKt.structuralEqualityPolicy());
            RxBus.getDefault().bus.ofType(LoginEvent.class).subscribe(e -> userLogin.setValue(e.isLogin));
        }
        return userLogin;
    }
}
