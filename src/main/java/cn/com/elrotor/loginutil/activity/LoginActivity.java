/*
 * Presents the login screen and drives its account-and-password, social and quick sign-in paths.
 * onCreate picks one of two layouts by ComposeBaseApplication.isSpecialBuild, reads the starting
 * page from the intent and calls init, which wires the views to onClick; onClick routes each tap
 * by view id. Password and social logins first pass checkAgreementAccepted. When the terms are
 * refused, a reminder dialog can resume the same attempt through doLogin, which relies on
 * shareMedia and the credentials set before the check. The screen closes itself when a successful
 * login, registration or phone-binding event arrives on the bus, from bindRxBus in onCreate until
 * unBindRxBus in onDestroy.
 */
package cn.com.elrotor.loginutil.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable;
import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.composebase.rxbus.Subscribe;
import cn.com.elrotor.loginutil.LoginUtil;
import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.loginutil.WindowFlagConfig;
import cn.com.elrotor.loginutil.bean.UserLoginPackage;
import cn.com.elrotor.loginutil.dialogs.LoginReminderDialog;
import cn.com.elrotor.loginutil.event.BandPhoneEvent;
import cn.com.elrotor.loginutil.event.RegisterEvent;
import cn.com.elrotor.loginutil.model.UserSocialLoginModel;
import cn.com.elrotor.loginutil.onekeylogin.MessageActivity;
import cn.com.elrotor.loginutil.onekeylogin.OneKeyLoginActivity;
import cn.com.elrotor.loginutil.util.EditTextWatcherZh;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance;
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent;
import cn.com.elrotor.mobile.common.services.MonitorParams;
import cn.com.elrotor.mobile.common.services.MonitorService;
import cn.com.elrotor.mobile.common.services.SPIInstance;
import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.common.utils.KeyboardUtil;
import cn.com.elrotor.mobile.common.utils.RSAUtilsV2;
import cn.com.elrotor.mobile.common.utils.Tools;
import cn.com.elrotor.mobile.common.views.MyClickableSpan;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Acts as the click listener for its own views. On special builds mainFlipper has two pages: page
 * 0 carries the agreement flipper and quick-login rows, and page 1 is the password form that the
 * wx_login_password tap flips to.
 */
public class LoginActivity extends BaseSlideBackActivity
        implements View.OnClickListener {
    /**
     * Used as the request code for both the register screen and the one-key login screen.
     * onActivityResult only forwards results with this code to the share SDK.
     */
    public static final int REQUEST_CODE_REGISTER = 10001;
    /**
     * onActivityResult only acts on this code when the result is not RESULT_OK.
     */
    public static final int REQUEST_CODE_LOGIN_RESULT = 10005;
    public EditText usernameInput;
    public EditText passwordInput;
    public Button loginButton;
    public TextView registerText;
    public LinearLayout weixinLayout;
    public LinearLayout qqLayout;
    public LinearLayout sinaLayout;

    public ImageView topLeftButton;
    public ImageView topRightButton;
    public TextView topTitleView;

    /**
     * Holds whether the password field shows plain text. It changes only while the field is
     * non-empty and matches showOrHidePwFlipper: child 0 means hidden and child 1 means shown.
     */
    public boolean passwordVisible = false;
    public ViewFlipper showOrHidePwFlipper;
    public TextView forgotPwText;
    public Animation shakeAnimation;
    public LinearLayout agreementLayout;
    public LinearLayout agreementWxLayout;
    public ImageView agreementImage;
    public TextView agreementText;
    public TextView wxAgreementText;
    /**
     * Set from the inputs on each login-button tap, and username is first pre-filled from the
     * saved account in init. Special and isBenShiPin builds send the plain pair, and all other
     * builds send the encrypted pair.
     */
    public String username,password,encryptedUsername,encryptedPassword;
    public View spacerView;
    public ViewFlipper mainFlipper;
    public ViewFlipper agreementFlipper;
    public LinearLayout phoneLoginLayout;
    public RelativeLayout wxLoginLayout;
    public LinearLayout wxLoginQqLayout;
    public LinearLayout wxLoginSinaLayout;
    public LinearLayout wxLoginPasswordLayout;
    public LinearLayout onekeyLoginLayout;
    /**
     * First page of mainFlipper, taken from the "vfChild" extra and forced to 1 when password
     * login is the default. onBackPressed only steps back from page 1 to page 0 while this is
     * still 0.
     */
    public int initialChildIndex = 0;

    /**
     * Static accessor that lets the anonymous login observer read the username typed into this
     * activity.
     */
    public static String getUsername(LoginActivity activity) {
        return activity.username;
    }

    /**
     * Builds one spannable from the agreement string resource with two clickable ranges. Each
     * range opens a URL built by AppUrlBuilder from a resource that depends on the build, together
     * with R.string.appid. The same spannable is used for both agreement texts.
     */
    private void setupAgreementText() {
        agreementText = findViewById(R.id.tvAgreement);
        wxAgreementText = findViewById(R.id.tvWxAgreement);
        String agreementStr = getResources().getString(R.string.agreement_text);
        String yhxy = "《用户协议》";
        String yszc = "《隐私政策》";
        // Both bracketed titles must occur in R.string.agreement_text, because a missing one gives
        // indexOf -1 and an invalid span start. Each span covers its title with the brackets; for
        // example, a title found at index 5 with length 6 spans 5 to 11.
        int yhxyStart = agreementStr.indexOf(yhxy);
        int yhxyEnd = yhxyStart + yhxy.length();
        int yszcStart = agreementStr.indexOf(yszc);
        int yszcEnd = yszcStart + yszc.length();
        SpannableString s = new SpannableString(agreementStr);
        String url;

        // Special builds take the user-agreement link from the xhn resource and other builds from
        // the xhncloud resource. The privacy link below is chosen the same way.
        if (ComposeBaseApplication.isSpecialBuild) {
            String xhn_user_agreement_url = ComposeBaseApplication.instance.getResources().getString(R.string.xhn_user_agreement_url);
            url = AppUrlBuilder.build(ComposeBaseApplication.instance.getResources(), R.string.appid, new StringBuilder().append(xhn_user_agreement_url));
        } else {
            String user_agreement_url = ComposeBaseApplication.instance.getResources().getString(R.string.xhncloud_user_agreement);
            url = AppUrlBuilder.build(ComposeBaseApplication.instance.getResources(), R.string.appid, new StringBuilder().append(user_agreement_url));
        }
        s.setSpan(new MyClickableSpan("用户协议", url), yhxyStart, yhxyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (ComposeBaseApplication.isSpecialBuild) {
            String xhn_privacy_policy = ComposeBaseApplication.instance.getResources().getString(R.string.xhn_privacy_policy);
            url = AppUrlBuilder.build(ComposeBaseApplication.instance.getResources(), R.string.appid, new StringBuilder().append(xhn_privacy_policy));
        } else {
            String xhncloud_privacy_policy = ComposeBaseApplication.instance.getResources().getString(R.string.xhncloud_privacy_policy);
            url = AppUrlBuilder.build(ComposeBaseApplication.instance.getResources(), R.string.appid, new StringBuilder().append(xhncloud_privacy_policy));
        }
        s.setSpan(new MyClickableSpan("隐私政策", url), yszcStart, yszcEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        agreementText.setText(s);
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());

        // Only the special layout shows the second agreement text, next to the quick-login rows.
        if (ComposeBaseApplication.isSpecialBuild) {
            wxAgreementText.setText(s);
            wxAgreementText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * With no extras, initialChildIndex keeps its value of 0.
     */
    private void readIntentExtras() {
        final Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            initialChildIndex = bundle.getInt("vfChild", 0);
        }
    }

    /**
     * Must run after setContentView, since every field comes from findViewById. initTopBar and
     * setupAgreementText run first because they look up their own views.
     */
    private void init() {
        initTopBar();
        setupAgreementText();
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
        usernameInput = findViewById(R.id.login_username);
        passwordInput = findViewById(R.id.login_password);
        loginButton = findViewById(R.id.login);
        registerText = findViewById(R.id.login_register);
        weixinLayout = findViewById(R.id.login_weixin);
        qqLayout = findViewById(R.id.login_qq);
        sinaLayout = findViewById(R.id.login_sina);
        showOrHidePwFlipper = findViewById(R.id.vf_show_or_hide_pw);
        // The main flipper, agreement toggle and quick-login rows exist only in the special
        // layout, so they are looked up and wired only here. On other builds they stay null, and
        // every later use is guarded by the same flag.
        if (ComposeBaseApplication.isSpecialBuild) {
            mainFlipper = findViewById(R.id.vf_main);
            if (initialChildIndex != 0)
                mainFlipper.setDisplayedChild(initialChildIndex);
            // The password-login default overrides the intent extra and also rewrites
            // initialChildIndex to 1, so back then leaves the screen instead of flipping to page
            // 0.
            if (Tools.isPasswordLoginDefault()) {
                initialChildIndex = 1;
                mainFlipper.setDisplayedChild(1);
            }
            agreementFlipper = findViewById(R.id.user_agreement_vf);
            agreementFlipper.setOnClickListener(this);
            phoneLoginLayout = findViewById(R.id.layout_phone_login);
            phoneLoginLayout.setOnClickListener(this);
            wxLoginLayout = findViewById(R.id.layout_wx_login);
            wxLoginLayout.setOnClickListener(this);
            wxLoginQqLayout = findViewById(R.id.wx_login_qq);
            wxLoginQqLayout.setOnClickListener(this);
            wxLoginSinaLayout = findViewById(R.id.wx_login_sina);
            wxLoginSinaLayout.setOnClickListener(this);
            wxLoginPasswordLayout = findViewById(R.id.wx_login_password);
            wxLoginPasswordLayout.setOnClickListener(this);
            // The password-login row shows only when the app config reports password login state
            // "1"; otherwise it is removed from the layout.
            if (wxLoginPasswordLayout!= null)
                wxLoginPasswordLayout.setVisibility(AppConfigInstance.INSTANCE.getPasswordLoginState().getValue().equals("1")? View.VISIBLE: View.GONE);
            onekeyLoginLayout = findViewById(R.id.layout_onekey_login);
            onekeyLoginLayout.setOnClickListener(this);
            spacerView = findViewById(R.id.spacer_view);
            // The one-key row and its spacer become visible only when config data has loaded, its
            // show flag equals 1 and LoginUtil reports one-key login available for the configured
            // key resource. Otherwise they keep their layout visibility.
            if (AppConfigInstance.INSTANCE.getAppConfigData() != null && AppConfigInstance.INSTANCE.getAppConfigData().getShowAlibaba() == 1 && LoginUtil.isOneKeyLoginAvailable(this , getString(R.string.aliyun_onekey_login))){
                onekeyLoginLayout.setVisibility(View.VISIBLE);
                spacerView.setVisibility(View.VISIBLE);
            }
        }
        if (showOrHidePwFlipper != null)
            showOrHidePwFlipper.setOnClickListener(this);
        // Each social row is hidden by its own boolean resource but still gets a click listener
        // below.
        if (!getResources().getBoolean(R.bool.isShowWeiXin)) {
            weixinLayout.setVisibility(View.GONE);
        }
        if (!getResources().getBoolean(R.bool.isShowQQ)) {
            qqLayout.setVisibility(View.GONE);
        }
        if (!getResources().getBoolean(R.bool.isShowSina)) {
            sinaLayout.setVisibility(View.GONE);
        }
        weixinLayout.setOnClickListener(this);
        qqLayout.setOnClickListener(this);
        sinaLayout.setOnClickListener(this);
        // The saved account fills the username field so that a returning user only types the
        // password.
        username = SharedPreferencesTools.getLoginAccount(this);

        // With a saved account, the password field takes focus after a 100 ms delay so typing can
        // start there.
        if (!"".equals(username)) {
            usernameInput.setText(username);
            new Handler().postDelayed(this::focusPassword, 100);
        }
        usernameInput.addTextChangedListener(new EditTextWatcherZh(null));
        loginButton.setOnClickListener(this);
        registerText.setOnClickListener(this);
        forgotPwText = findViewById(R.id.login_forgotPw);
        forgotPwText.setOnClickListener(this);
        agreementLayout = findViewById(R.id.user_agreement_layout);
        agreementWxLayout = findViewById(R.id.user_agreement_layout_wx);
        agreementImage = findViewById(R.id.user_agreement_im);
        agreementImage.setOnClickListener(this);

    }

    /**
     * @return 是否接受了协议
     */
    public final boolean checkAgreementAccepted() {
        // The consent control that counts depends on the page. On special builds, page 0 uses
        // agreementFlipper, where child 1 means accepted, and page 1 uses agreementImage's
        // selected state. Other builds always use agreementImage.
        boolean acceptedFlag;
        if (ComposeBaseApplication.isSpecialBuild) {
            // Refusal hides the keyboard and shakes the agreement row of the current page, so the
            // user sees where to consent.
            if (mainFlipper.getDisplayedChild() == 0) {
                if (agreementFlipper.getDisplayedChild() == 0) {
                    acceptedFlag = false;
                    //未同意条款，震动提示
                    KeyboardUtil.hideKeyboard(this);
                    agreementWxLayout.startAnimation(shakeAnimation);
                } else {
                    acceptedFlag = true;
                }
            } else {
                if (!agreementImage.isSelected()) {
                    acceptedFlag = false;
                    //未同意条款，震动提示
                    KeyboardUtil.hideKeyboard(this);
                    agreementLayout.startAnimation(shakeAnimation);
                } else {
                    acceptedFlag = true;
                }
            }
        } else {
            if (!agreementImage.isSelected()) {
                acceptedFlag = false;
                //未同意条款，震动提示
                KeyboardUtil.hideKeyboard(this);
                agreementLayout.startAnimation(shakeAnimation);
            } else {
                acceptedFlag = true;
            }
        }
        // The reminder dialog's confirm path runs doLogin, so callers set shareMedia and the
        // credentials before calling this.
        if (!acceptedFlag) {
            //未同意条款弹框提示
            showAgreementReminder();
        }
        return acceptedFlag;
    }

    /**
     * Opens the first step of password recovery without waiting for a result.
     */
    public final void openFindPassword(){
        Intent intent = new Intent(this, FindPWFirstStep.class);
        startActivity(intent);
    }

    /**
     * Each of the three bus handlers closes the screen only on success, so a failed registration
     * or binding leaves the user here.
     */
    @Subscribe
    public void onBandPhoneEvent(BandPhoneEvent bandPhoneEvent) {
        if (bandPhoneEvent.success) {
            finish();
        }
    }

    @Subscribe
    public void onRegisterEvent(RegisterEvent registerEvent) {
        if (registerEvent.isSuccess()) {
            finish();
        }
    }
    @Subscribe
    public void onLoginEvent(LoginEvent loginEvent) {
        if (loginEvent.isLogin) {
            finish();
        }
    }

    /**
     * Each top-bar view is null-checked, so layouts without a top bar still load. The right button
     * is made invisible, which keeps its space and keeps the title placed.
     */
    public void initTopBar() {
        topLeftButton = findViewById(R.id.top_left_btn);
        if (topLeftButton != null)
            topLeftButton.setOnClickListener(this);
        topRightButton = findViewById(R.id.top_right_btn);
        if (topRightButton != null)
            topRightButton.setVisibility(View.INVISIBLE);
        topTitleView = findViewById(R.id.top_title_view);
        if (topTitleView != null)
            topTitleView.setText("登录");
    }

    public final void focusPassword() {
        passwordInput.requestFocus();
    }

    /**
     * Social platform of the pending attempt, where null means account-and-password login. It is
     * set before the consent check so that doLogin can resume the same path.
     */
    public SHARE_MEDIA shareMedia = null;

    /**
     * Set to this in onCreate and passed by doLogin to LoginUtil as the context.
     */
    public Activity activity = null;

    /**
     * Saves the user info and login time, then stores the returned mobile as the login account, or
     * the typed username when the mobile is empty. Finally it posts LoginEvent(true), which closes
     * this screen through onLoginEvent.
     */
    public MvvmNetworkObserver<UserLoginPackage> loginObserver = new MvvmNetworkObserver<UserLoginPackage>() {
        @Override
        public void onSuccess(UserLoginPackage userLoginPackage, boolean fromCache) {
            UserSocialLoginModel.saveUserInfo(userLoginPackage);
            //登录成功后将当前时间存入sp
            SharedPreferencesTools.setLoginTime(System.currentTimeMillis());
            LoginUtil.dismissLoading();
            MyToast.INSTANCE.show(userLoginPackage.message);
            if (!TextUtils.isEmpty(userLoginPackage.data.mobile)) {
                SharedPreferencesTools.setLoginAccount(LoginActivity.this, userLoginPackage.data.mobile);
            } else {
                if (getUsername(LoginActivity.this) != null && !username.isEmpty()) {
                    SharedPreferencesTools.setLoginAccount(LoginActivity.this, username);
                }
            }
            RxBus.getDefault().post(new LoginEvent(true));
        }

        @Override
        public void onFailure(ResponseThrowable e) {
            LoginUtil.dismissLoading();
            MyToast.INSTANCE.show(e.getMessage());
        }
    };

    /**
     * Runs when the reminder dialog is confirmed. It marks agreementImage as accepted and then
     * repeats the interrupted attempt. For example, a QQ tap without consent leaves shareMedia at
     * QQ, so this calls socialLogin with QQ. A login-button tap leaves it null, so this sends the
     * credentials saved in onClick.
     */
    public final void doLogin() {
        if (shareMedia == null) {
            agreementImage.setSelected(true);
            // Special and isBenShiPin builds send the raw credentials, and all other builds send
            // the RSA-encrypted pair computed in onClick.
            if (ComposeBaseApplication.isSpecialBuild||ComposeBaseApplication.instance.getResources().getBoolean(R.bool.isBenShiPin)){
                LoginUtil.login(activity,username,password);
            }else {
                LoginUtil.login(activity, encryptedUsername, encryptedPassword);
            }
        } else {
            LoginUtil.socialLogin(activity, shareMedia);
        }
    }

    public void showAgreementReminder() {
        LoginReminderDialog.show(this::doLogin);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_LOGIN_RESULT) {
            if (resultCode != RESULT_OK) {
                getSharedPreferences("USERINFO", MODE_PRIVATE)
                        .edit().commit();
            }
        }
        // Every result is passed on to the share SDK, so it receives the results of the social
        // login screens it started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back flips from the password page to page 0, with reversed slide animations, only on
        // special builds where the screen did not open on page 1 through the extra or the default.
        // In every other case the activity closes as usual.
        if (ComposeBaseApplication.isSpecialBuild && initialChildIndex == 0 && !Tools.isPasswordLoginDefault() && mainFlipper.getDisplayedChild() == 1) {
            mainFlipper.setInAnimation(getApplicationContext(), R.anim.anim_left_in);
            mainFlipper.setOutAnimation(getApplicationContext(), R.anim.anim_right_out);
            mainFlipper.setDisplayedChild(0);
        } else
            super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.top_left_btn) {
            onBackPressed();
        } else if (id == R.id.login) {
            // Credentials are read and encrypted on every tap, before validation, and doLogin
            // reuses these stored values if the dialog is confirmed.
            username = usernameInput.getText().toString();
            password = passwordInput.getText().toString();
            encryptedUsername = RSAUtilsV2.encrypt(username);
            encryptedPassword = RSAUtilsV2.encrypt(password);
            if (TextUtils.isEmpty(username)) {
                MyToast.INSTANCE.show("请输入手机号或用户名...");
                usernameInput.requestFocus();
                usernameInput.startAnimation(shakeAnimation);
            } else if (TextUtils.isEmpty(password)) {
                MyToast.INSTANCE.show("请输入密码...");
                passwordInput.requestFocus();
                passwordInput.startAnimation(shakeAnimation);
            } else if (!checkAgreementAccepted()) {
                shareMedia = null;
            } else {
                if (ComposeBaseApplication.isSpecialBuild||ComposeBaseApplication.instance.getResources().getBoolean(R.bool.isBenShiPin)){
                    LoginUtil.login(this,username,password);
                }else {
                    LoginUtil.login(this, encryptedUsername, encryptedPassword);
                }
            }
        } else if (id == R.id.login_forgotPw) {
            // Logs the forgot-password event together with the stored uid after opening the
            // recovery screen.
            openFindPassword();
            MonitorService monitorService = SPIInstance.getMonitorService();
            MonitorParams params = MonitorParams.create();
            params.put("user_id", SharedPreferencesTools.getUserInfo("uid"));
            monitorService.trackEvent("personal_forgot_password", params);
        } else if (id == R.id.login_register) {
            Intent intent = new Intent(this, RegisterActivity.class);
            startActivityForResult(intent, REQUEST_CODE_REGISTER);
            SPIInstance.getMonitorService().trackActivity("activity_login_register");
        } else if (id == R.id.login_weixin) {
            // Each social tap records the platform first, so a refused consent can still be
            // resumed through the dialog.
            shareMedia = SHARE_MEDIA.WEIXIN;
            if (!checkAgreementAccepted()) {
                return;
            }
            LoginUtil.socialLogin(this, shareMedia);
        } else if ((id == R.id.login_qq) || (id == R.id.wx_login_qq)) {
            shareMedia = SHARE_MEDIA.QQ;
            if (!checkAgreementAccepted()) {
                return;
            }
            LoginUtil.socialLogin(this, shareMedia);
        } else if ((id == R.id.login_sina) || (id == R.id.wx_login_sina)) {
            shareMedia = SHARE_MEDIA.SINA;
            if (!checkAgreementAccepted()) {
                return;
            }
            LoginUtil.socialLogin(this, shareMedia);
        } else if (id == R.id.vf_show_or_hide_pw) {
            String pwStr = passwordInput.getText().toString();
            // Taps are ignored while the field is empty. After the input type changes,
            // setSelection puts the cursor back at the end of the text.
            if (!"".equals(pwStr) && pwStr.length() > 0) {
                if (passwordVisible) {
                    passwordVisible = false;
                    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    showOrHidePwFlipper.setDisplayedChild(0);
                } else {
                    passwordVisible = true;
                    passwordInput
                            .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    showOrHidePwFlipper.setDisplayedChild(1);
                }
                passwordInput.setSelection(pwStr.length());
            }
        } else if (id == R.id.user_agreement_im) {
            // Flips the selected state that checkAgreementAccepted reads as consent on the
            // password form.
            if (agreementImage.isSelected()) {
                agreementImage.setSelected(false);
            } else {
                agreementImage.setSelected(true);
            }
        } else if (id == R.id.layout_phone_login) {
            if (ComposeBaseApplication.isSpecialBuild) {
                startActivity(new Intent(this, MessageActivity.class));
                SPIInstance.getMonitorService().trackActivity("activity_message");
            }
        } else if (id == R.id.user_agreement_vf) {
            if (ComposeBaseApplication.isSpecialBuild) {
                // The agreement flipper's child 1 means accepted on the special page 0, and each
                // tap alternates between the two children.
                if (agreementFlipper.getDisplayedChild() == 0) {
                    agreementFlipper.setDisplayedChild(1);
                } else {
                    agreementFlipper.setDisplayedChild(0);
                }
            }
        } else if (id == R.id.layout_wx_login) {
            if (ComposeBaseApplication.isSpecialBuild) {
                shareMedia = SHARE_MEDIA.WEIXIN;
                if (!checkAgreementAccepted()) {
                    return;
                }
                LoginUtil.socialLogin(this, shareMedia);
            }
        } else if (id == R.id.layout_onekey_login) {
            // One-key login reuses REQUEST_CODE_REGISTER, so its result gets the same handling as
            // registration.
            Intent intent = new Intent(this, OneKeyLoginActivity.class);
            startActivityForResult(intent, REQUEST_CODE_REGISTER);
            SPIInstance.getMonitorService().trackActivity("activity_onekey_login");
        } else if (id == R.id.wx_login_password) {
            if (ComposeBaseApplication.isSpecialBuild) {
                // Going forward slides in from the right, which mirrors the left-in, right-out
                // pair that onBackPressed uses to return.
                mainFlipper.setInAnimation(getApplicationContext(), R.anim.anim_right_in);
                mainFlipper.setOutAnimation(getApplicationContext(), R.anim.anim_left_out);
                mainFlipper.setDisplayedChild(1);
            }
        }
        // Applies to every tap handled above, except those that return early after a refused
        // consent check.
        CommonTools.preventRepeatClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowFlagConfig.apply(this);
        if (ComposeBaseApplication.isSpecialBuild)
            setContentView(R.layout.login_activity);
        else
            setContentView(R.layout.xhncloud_login_activity);
        // Must be set before any click, because doLogin passes this field to LoginUtil.
        this.activity = this;
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, findViewById(R.id.login_main));
        // readIntentExtras must come before init, which applies initialChildIndex to mainFlipper.
        // bindRxBus comes last, after the views exist.
        readIntentExtras();
        init();
        bindRxBus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // LoginUtil is released on every destroy, and the bus is then unbound so the handlers stop
        // receiving events.
        LoginUtil.release();
        unBindRxBus();
    }
}
