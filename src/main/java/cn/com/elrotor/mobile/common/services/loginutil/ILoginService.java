/*
 * Declares the login operations that other modules call: starting login, registration, phone
 * binding and account pages, fetching and updating the user profile, loading an avatar into an
 * ImageView, and logging out. The ForResult variants take an Activity and a request code, so the
 * caller can match the returned result by that code. isUserLogin exposes login status as Compose
 * State for screens to observe.
 */
package cn.com.elrotor.mobile.common.services.loginutil;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.compose.runtime.State;
import androidx.fragment.app.Fragment;

import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;

/**
 * 登录模块相关接口
 * 被其他模块调用
 */
public interface ILoginService {

    /**
     * The user info result comes back through callback rather than a return value.
     */
    void requestUserInfo(Context context, MvvmNetworkObserver callback);

    //登录
    void startLogin(Context context);

    //注册
    void startRegister(Context context);

    //绑定手机页面
    void startBindPhone(Context context);

    //登出
    void logout();

    void startLoginWithAccount(Context context, String mobile, boolean needCheck);

    //加载头像
    void loadAvatar(Context context, ImageView iv_user, int radius, int placeHolder);

    Fragment getUserInfoFragment(Context context);

    void startBindForResult(Activity activity, int requestCode);

    void startLoginForResult(Activity activity, int requestCode);

    void openLoginWithRedirect(Activity activity, boolean isFromRegister, int requestCode);

    //更新用户个人资料
    void updateUserProfile(Context context, String nickname, String gender, String avatar, String realname, String birthdate, String desc);

    //账号安全
    void startAccountSafe(Context context);

    //编辑个人资料页面
    void startEditProfile(Context context);

    //帐号中心
    void startAccountCenter(Context context);

    //密码修改页面
    void startPasswordReset(Context context);

    //登录状态（供 Compose 界面观察）
    State<Boolean> isUserLogin();
}
