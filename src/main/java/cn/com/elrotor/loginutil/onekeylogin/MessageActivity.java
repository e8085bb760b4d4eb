/*
 * SMS-code login screen: the user enters a phone number, requests a code, then submits both, and
 * the encrypted number and code go to LoginApi.loginWithMobileCode. Each login path first checks
 * the agreement box (userAgreementIm's selected state); when it is unchecked, LoginReminderDialog
 * offers to continue, and shareMedia decides whether continuing means phone login (null) or
 * third-party login through LoginUtil. smsObserver's success starts a 60-second countdown that
 * locks the resend label. The activity is registered on RxBus and closes when a LoginEvent reports
 * a login, and successful logins save user data through UserSocialLoginModel.saveUserInfo before
 * posting such an event.
 */
package cn.com.elrotor.loginutil.onekeylogin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable;
import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.composebase.rxbus.Subscribe;
import cn.com.elrotor.loginutil.LoginUtil;
import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.loginutil.activity.AppUrlBuilder;
import cn.com.elrotor.loginutil.activity.LoginActivity;
import cn.com.elrotor.loginutil.api.LoginApi;
import cn.com.elrotor.loginutil.bean.SMSCodePackage;
import cn.com.elrotor.loginutil.bean.UserLoginPackage;
import cn.com.elrotor.loginutil.dialogs.LoginReminderDialog;
import cn.com.elrotor.loginutil.model.UserSocialLoginModel;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.base.widget.NoCopyCutShareEditText;
import cn.com.elrotor.mobile.base.widget.VocTextView;
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance;
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent;
import cn.com.elrotor.mobile.common.services.SPIInstance;
import cn.com.elrotor.mobile.common.utils.KeyboardUtil;
import cn.com.elrotor.mobile.common.utils.RSAUtilsV2;
import cn.com.elrotor.mobile.common.utils.Tools;
import cn.com.elrotor.mobile.common.views.MyClickableSpan;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 短信验证登陆
 */
public class MessageActivity extends Activity implements View.OnClickListener {
    public ImageView backBtn;
    public VocTextView titleView;
    public Button authBtn;
    public NoCopyCutShareEditText tvPhoneNum;
    public NoCopyCutShareEditText tvVerCode;
    public VocTextView tvCountdown;
    public LinearLayout agreementLayout;
    public ImageView userAgreementIm;
    /**
     * Raw number last read from the input; refreshed by validateAndLogin and by the resend click,
     * and read by sendSmsCode.
     */
    public String phoneNumber = "";
    public LinearLayout passwordLoginLayout;
    public LinearLayout wxLoginLayout;
    public LinearLayout qqLoginLayout;
    public LinearLayout wbLoginLayout;
    /**
     * Request code compared in onActivityResult.
     */
    public static final int REQUEST_CODE_LOGIN = 10005;
    public Animation shakeAnimation;
    public TextView tvAgreement;
    /**
     * null means the pending login is by phone; the third-party buttons set a platform and
     * validateAndLogin resets it, so loginAfterAgreement knows which login to resume after the
     * reminder dialog.
     */
    public SHARE_MEDIA shareMedia = null;
    /**
     * Set to this in onCreate; the reminder dialog path uses it for third-party login.
     */
    public Activity activity = null;
    /**
     * Encrypted copies kept in fields so a login resumed from the reminder dialog reuses them
     * without rereading the inputs.
     */
    public String aesPhoneNumber = "";
    public String aesSmsCode = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);

        //沉浸式导航栏设置
        View tvtest = findViewById(R.id.main_layout);

        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, tvtest);

        // Enables @Subscribe methods such as onLoginEvent; the matching unregister is in
        // onDestroy.
        RxBus.getDefault().register(this);

        activity = this;
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
        backBtn = findViewById(R.id.top_left_btn);
        backBtn.setOnClickListener(this);
        authBtn = findViewById(R.id.auth_btn);
        tvPhoneNum = findViewById(R.id.tv_phonenum);
        tvVerCode = findViewById(R.id.tv_ver_code);
        tvCountdown = findViewById(R.id.tv_countdown);
        tvCountdown.setOnClickListener(this);

        agreementLayout = findViewById(R.id.user_agreement_layout);
        userAgreementIm = findViewById(R.id.user_agreement_im);
        userAgreementIm.setOnClickListener(this);

        passwordLoginLayout = findViewById(R.id.password_login_layout);
        passwordLoginLayout.setOnClickListener(this);
        if (passwordLoginLayout != null) {
            // The password login entry is shown only when the config value is "1"; any other value
            // hides it.
            if (AppConfigInstance.INSTANCE.getPasswordLoginState().getValue().equals("1")) {
                passwordLoginLayout.setVisibility(View.VISIBLE);
            } else {
                passwordLoginLayout.setVisibility(View.GONE);
            }
        }
        wxLoginLayout = findViewById(R.id.wx_login_layout);
        wxLoginLayout.setOnClickListener(this);

        qqLoginLayout = findViewById(R.id.qq_login_layout);
        qqLoginLayout.setOnClickListener(this);

        wbLoginLayout = findViewById(R.id.wb_login_layout);
        wbLoginLayout.setOnClickListener(this);

        titleView = findViewById(R.id.top_title_view);
        if (titleView != null) {
            titleView.setText("短信验证登录注册");
        }
        authBtn.setOnClickListener(this);

        initAgreementText();
    }

    /**
     * 同意用户协议
     */
    public final boolean checkAgreement() {
        // Both branches do the same: with the box unchecked, hide the keyboard, shake the
        // agreement row, open the reminder dialog and return false. Callers then stop, and the
        // dialog's continue action resumes through loginAfterAgreement.
        boolean agree = true;
        if (ComposeBaseApplication.isSpecialBuild) {
            if (!userAgreementIm.isSelected()) {
                KeyboardUtil.hideKeyboard(this);
                agreementLayout.startAnimation(shakeAnimation);
                agree = false;
            }
        } else {
            if (!userAgreementIm.isSelected()) {
                KeyboardUtil.hideKeyboard(this);
                agreementLayout.startAnimation(shakeAnimation);
                agree = false;
            }
        }
        if (!agree) {
            // 弹框确认
            showReminderDialog();
        }
        return agree;
    }

    /**
     * 登录成功后关闭页面
     *
     * @param event 登录结果见{@link LoginEvent#success}
     */
    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        // Events that do not report a login are ignored, so only a completed login closes the
        // screen.
        if (event.isLogin) {
            finish();
        }
    }


    /**
     * 用户协议
     */
    public final void initAgreementText() {
        tvAgreement = findViewById(R.id.tvAgreement);
        String text = getResources().getString(R.string.agreement_text);
        // agreement_text must contain both bracketed titles; indexOf gives -1 otherwise and
        // setSpan would get an invalid range. Each title is 6 characters, so a title found at
        // index 5 gets a span from 5 to 11.
        int ua0 = text.indexOf("《用户协议》");
        int ua1 = ua0 + "《用户协议》".length();
        int pp0 = text.indexOf("《隐私政策》");
        int pp1 = pp0 + "《隐私政策》".length();
        SpannableString ss = new SpannableString(text);
        String userAgreementUrl;
        // The special build and the regular build link to different agreement and privacy pages,
        // each with the app id appended by AppUrlBuilder.
        if (ComposeBaseApplication.isSpecialBuild) {
            userAgreementUrl = AppUrlBuilder.appendAppId(ComposeBaseApplication.instance.getResources(), R.string.appid, new StringBuilder().append(ComposeBaseApplication.instance.getResources().getString(R.string.xhn_user_agreement_url)));
        } else {
            userAgreementUrl = AppUrlBuilder.appendAppId(ComposeBaseApplication.instance.getResources(), R.string.appid, new StringBuilder().append(ComposeBaseApplication.instance.getResources().getString(R.string.xhncloud_user_agreement)));
        }
        ss.setSpan(new MyClickableSpan("用户协议", userAgreementUrl), ua0, ua1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        String privacyUrl;
        if (ComposeBaseApplication.isSpecialBuild) {
            privacyUrl = AppUrlBuilder.appendAppId(ComposeBaseApplication.instance.getResources(), R.string.appid, new StringBuilder().append(ComposeBaseApplication.instance.getResources().getString(R.string.xhn_privacy_policy)));
        } else {
            privacyUrl = AppUrlBuilder.appendAppId(ComposeBaseApplication.instance.getResources(), R.string.appid, new StringBuilder().append(ComposeBaseApplication.instance.getResources().getString(R.string.xhncloud_privacy_policy)));
        }
        ss.setSpan(new MyClickableSpan("隐私政策", privacyUrl), pp0, pp1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgreement.setText(ss);
        // Without LinkMovementMethod the clickable spans would not receive taps.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * Success starts the 60-second countdown and shows the server message; failure only shows the
     * error, so the resend label stays enabled.
     */
    public MvvmNetworkObserver<SMSCodePackage> smsObserver = new MvvmNetworkObserver<SMSCodePackage>() {
        @Override
        public void onSuccess(SMSCodePackage smsCodePackage, boolean fromCache) {
            countDownTimer.start();
            LoginUtil.dismissLoading();
            MyToast.INSTANCE.show(smsCodePackage.message);
        }

        @Override
        public void onFailure(ResponseThrowable e) {
            MyToast.INSTANCE.show(e.getMessage());
            LoginUtil.dismissLoading();
        }
    };

    /**
     * Saves the user and posts a login event like loginWithPhone's success path, but does not call
     * finish itself.
     */
    public MvvmNetworkObserver<UserLoginPackage> loginObserver = new MvvmNetworkObserver<UserLoginPackage>() {
        @Override
        public void onFailure(ResponseThrowable e) {
            LoginUtil.dismissLoading();
            MyToast.INSTANCE.show(e.getMessage());
        }

        @Override
        public void onSuccess(UserLoginPackage userLoginPackage, boolean fromCache) {
            UserSocialLoginModel.saveUserInfo(userLoginPackage);
            LoginUtil.dismissLoading();
            MyToast.INSTANCE.show(userLoginPackage.message);
            RxBus.getDefault().post(new LoginEvent(true));
        }
    };


    /**
     * 发送验证码
     */
    public final void sendSmsCode() {
        // Reached from the reminder dialog's continue action, so accepting the dialog also ticks
        // the agreement box.
        userAgreementIm.setSelected(true);
        // When captcha_switch is 1 a web captcha page opens instead of a direct request; otherwise
        // LoginUtil requests the code with "5", the stored number and two empty strings.
        if (AppConfigInstance.INSTANCE.getAppConfigData() != null && AppConfigInstance.INSTANCE.getAppConfigData().getCaptcha_switch() != null && AppConfigInstance.INSTANCE.getAppConfigData().getCaptcha_switch() == 1) {//人机验证
            SPIInstance.webViewService.openUrl(ComposeBaseApplication.instance, "https://captcha.example/app-captcha.html");
        } else {
            LoginUtil.requestSmsCode(this, "5", phoneNumber, "", "");
        }
    }


    /**
     * Resumes whichever login the agreement check blocked: phone login with the stored encrypted
     * values when shareMedia is null, else third-party login on the chosen platform.
     */
    public final void loginAfterAgreement() {
        if (shareMedia == null) {
            // Ticking the box lets a later attempt pass checkAgreement without the dialog.
            userAgreementIm.setSelected(true);
            loginWithPhone(aesPhoneNumber, aesSmsCode);
        } else {
            LoginUtil.thirdPartyLogin(activity, shareMedia);
        }
    }

    /**
     * 倒计时
     */
    public CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {

        // Runs every second for 60 seconds, disabling the resend label and showing whole seconds
        // left; 42999 ms left shows (42s) because the division truncates.
        @Override
        public void onTick(long millisUntilFinished) {
            if (tvCountdown.isEnabled()) {
                tvCountdown.setEnabled(false);
            }
            tvCountdown.setTextColor(getResources().getColor(R.color.font_red));
            tvCountdown.setText("(" + millisUntilFinished / 1000 + "s)");
        }

        @Override
        public void onFinish() {
            // Re-enables the label so a new code can be requested; only the special build switches
            // to gray, so other builds keep the red set in onTick.
            if (!tvCountdown.isEnabled()) {
                tvCountdown.setEnabled(true);
            }
            if (ComposeBaseApplication.isSpecialBuild) {
                tvCountdown.setTextColor(getResources().getColor(R.color.gray));
            }
            tvCountdown.setText("重新获取");
        }


    };


    @SuppressLint("NewApi")
    public final void validateAndLogin() {
        // The number and code are encrypted and stored before validation, so a login resumed later
        // from the reminder dialog uses exactly these values.
        String sms_code = tvVerCode.getText().toString();
        phoneNumber = tvPhoneNum.getText().toString();
        aesPhoneNumber = RSAUtilsV2.encrypt(phoneNumber);
        aesSmsCode = RSAUtilsV2.encrypt(sms_code);
        // Checks run in order: empty number, invalid number, empty code; the first failure shows a
        // message, focuses and shakes that field, and stops.
        if (TextUtils.isEmpty(phoneNumber)) {
            MyToast.INSTANCE.show("请输入手机号...");
            tvPhoneNum.requestFocus();
            tvPhoneNum.startAnimation(shakeAnimation);
        } else if (!Tools.isMobileNumber(phoneNumber)) {
            MyToast.INSTANCE.show("请输入正确的手机号...");
            tvPhoneNum.requestFocus();
            tvPhoneNum.startAnimation(shakeAnimation);
        } else if (sms_code == null || "".equals(sms_code)) {
            MyToast.INSTANCE.show("请输入验证码...");
            tvVerCode.requestFocus();
            tvVerCode.startAnimation(shakeAnimation);
        } else {
            // 同意用户协议
            shareMedia = null;
            // shareMedia was just cleared, so if the dialog is needed its continue action resumes
            // phone login rather than a platform chosen earlier.
            if (checkAgreement()) {
                loginWithPhone(aesPhoneNumber, aesSmsCode);
            }
        }
    }

    /**
     * 弹出登录提醒dialog
     */
    public void showReminderDialog() {
        // The continue callback runs loginAfterAgreement, which reads shareMedia and the encrypted
        // fields at the moment the user confirms.
        LoginReminderDialog.show(
                () -> {
                    // 继续登录
                    loginAfterAgreement();
                });
    }


    /**
     * 手机号直接登录
     */
    public final void loginWithPhone(String aesPhoneNumber, String aesSmsCode) {
        // On success this saves the user data, saves the returned mobile when present, posts the
        // login event and closes the screen directly; on failure it only shows the error message.
        LoginApi.loginWithMobileCode(
                aesPhoneNumber,
                aesSmsCode, new BaseObserver<>(null, new MvvmNetworkObserver<UserLoginPackage>() {
                    @Override
                    public void onFailure(ResponseThrowable e) {
                        MyToast.INSTANCE.show(e.getMessage());
                    }

                    @Override
                    public void onSuccess(UserLoginPackage userLoginPackage, boolean fromCache) {
                        UserSocialLoginModel.saveUserInfo(userLoginPackage);
                        LoginUtil.dismissLoading();
                        MyToast.INSTANCE.show(userLoginPackage.message);
                        // The mobile is saved only when the response carries a non-empty one.
                        if (!TextUtils.isEmpty(userLoginPackage.data.mobile)) {
                            SharedPreferencesTools.saveMobile(MessageActivity.this, userLoginPackage.data.mobile);
                        }
                        RxBus.getDefault().post(new LoginEvent(true));
                        finish();
                    }
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering and cancelling the timer stop events and ticks from reaching this
        // destroyed activity's views.
        RxBus.getDefault().unregister(this);
        countDownTimer.cancel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_LOGIN) {
            if (resultCode != RESULT_OK) {
                final SharedPreferences preferences = getSharedPreferences("USERINFO", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.commit();
            }
        }
        // Every result is passed to UMShareAPI so the Umeng SDK receives results from the platform
        // screens it opened during third-party login.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.auth_btn) {
            // 验证手机号码和密码
            validateAndLogin();
        } else if (v.getId() == R.id.top_left_btn) {
            onBackPressed();
        } else if (v.getId() == R.id.tv_countdown) {
            // Validates the number the same way validateAndLogin does but needs no code; with the
            // box unchecked, the dialog's continue action goes to sendSmsCode, which ticks the box
            // before requesting.
            phoneNumber = tvPhoneNum.getText().toString();
            if ((phoneNumber == null || "".equals(phoneNumber))) {
                MyToast.INSTANCE.show("请输入手机号...");
                tvPhoneNum.requestFocus();
                tvPhoneNum.startAnimation(shakeAnimation);
            } else if (!Tools.isMobileNumber(phoneNumber)) {
                MyToast.INSTANCE.show("请输入正确的手机号...");
                tvPhoneNum.requestFocus();
                tvPhoneNum.startAnimation(shakeAnimation);
            } else {
                // 未点击同意用户协议
                if (!userAgreementIm.isSelected()) {
                    // 弹框确认
                    LoginReminderDialog.show(
                            () -> {
                                sendSmsCode();
                            });
                } else {
                    //如果配置人机校验
                    if (AppConfigInstance.INSTANCE.getAppConfigData() != null && AppConfigInstance.INSTANCE.getAppConfigData().getCaptcha_switch() != null && AppConfigInstance.INSTANCE.getAppConfigData().getCaptcha_switch() == 1) {//人机验证
                        SPIInstance.webViewService.openUrl(ComposeBaseApplication.instance, "https://captcha.example/app-captcha.html");
                    } else {
                        LoginUtil.requestSmsCode(this, "5", phoneNumber, "", "");
                    }
                }
            }
        } else if (v.getId() == R.id.user_agreement_im) {
            // Toggles the agreement box; checkAgreement and the resend click read this selected
            // state.
            if (userAgreementIm.isSelected()) {
                userAgreementIm.setSelected(false);
            } else {
                userAgreementIm.setSelected(true);
            }
        } else if (v.getId() == R.id.password_login_layout) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("vfChild", 1);
            // This activity stays open, so going back from LoginActivity returns here.
            startActivity(intent);
        } else if (v.getId() == R.id.wx_login_layout) {
            // shareMedia is set before the agreement check so that, if the dialog is accepted,
            // loginAfterAgreement logs in with this platform; the QQ and Sina branches below work
            // the same way.
            shareMedia = SHARE_MEDIA.WEIXIN;
            if (!checkAgreement()) {
                return;
            }
            LoginUtil.thirdPartyLogin(this, shareMedia);
        } else if (v.getId() == R.id.qq_login_layout) {
            shareMedia = SHARE_MEDIA.QQ;
            if (!checkAgreement()) {
                return;
            }
            LoginUtil.thirdPartyLogin(this, shareMedia);
        } else if (v.getId() == R.id.wb_login_layout) {
            shareMedia = SHARE_MEDIA.SINA;
            if (!checkAgreement()) {
                return;
            }
            LoginUtil.thirdPartyLogin(this, shareMedia);
        }
    }
}
