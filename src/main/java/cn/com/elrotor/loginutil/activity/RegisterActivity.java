/*
 * Runs the phone-number sign-up screen. It collects a phone number, an SMS code and a password,
 * checks them in a fixed order and passes them to LoginUtil, and it offers WeChat, QQ or Sina
 * social login as an alternative. onCreate picks a layout, wires views and listeners in init, then
 * binds the RxBus subscriptions that close the screen after a login or phone binding and resume
 * the SMS request after a captcha. Three observer fields handle results: each hides the loading
 * indicator and shows the server message. The 60-second countdown starts only after a code request
 * succeeds, and onDestroy cancels it.
 */
package cn.com.elrotor.loginutil.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import cn.com.elrotor.loginutil.bean.SMSCodePackage;
import cn.com.elrotor.loginutil.bean.UserLoginPackage;
import cn.com.elrotor.loginutil.dialogs.LoginReminderDialog;
import cn.com.elrotor.loginutil.event.BandPhoneEvent;
import cn.com.elrotor.loginutil.event.RegisterEvent;
import cn.com.elrotor.loginutil.model.UserSocialLoginModel;
import cn.com.elrotor.loginutil.util.EditTextWatcherZh;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance;
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent;
import cn.com.elrotor.mobile.common.rxbusevent.VerifyEvent;
import cn.com.elrotor.mobile.common.services.SPIInstance;
import cn.com.elrotor.mobile.common.services.loginutil.UpdateInfoEvent;
import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.common.utils.KeyboardUtil;
import cn.com.elrotor.mobile.common.utils.RSAUtilsV2;
import cn.com.elrotor.mobile.common.utils.Tools;
import cn.com.elrotor.mobile.common.views.MyClickableSpan;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Every tappable view registers this activity as its listener, so all clicks go through the single
 * onClick, which dispatches by view id.
 */
public class RegisterActivity extends BaseSlideBackActivity implements View.OnClickListener {

    /**
     * Set by register from RSAUtilsV2 on every call, but sent only by builds that are neither the
     * special build nor the isBenShiPin variant.
     */
    public String encryptedPhone;
    public ImageView nameDeleteView;
    public ImageView verCodeDeleteView;
    public ViewFlipper passwordFlipper;
    public EditText phoneEdit;
    public EditText passwordEdit;
    public EditText verCodeEdit;
    public Button registerButton;
    public Animation shakeAnimation;
    public TextView countdownView;
    public LinearLayout weixinLoginLayout;
    public LinearLayout qqLoginLayout;
    public LinearLayout sinaLoginLayout;
    public ImageView topLeftButton;
    public ImageView topRightButton;
    public TextView titleView;
    public ImageView agreementCheck;
    public LinearLayout agreementLayout;
    public String savedAccount;
    public String extraText;
    /**
     * Captured from the phone field when the countdown view is tapped and again in register;
     * onVerifyEvent reuses the value captured at the tap, so edits made during the captcha do not
     * reach that request.
     */
    public String phone;
    public String verifyCode = "";
    /**
     * Holds the plain-text password after register runs; registerObserver copies it into the
     * RegisterEvent.
     */
    public String password = "";
    public String registerExtra = "";
    public String extraValue = "";
    public String encryptedPassword = "";
    public boolean passwordVisible = false;
    /**
     * Assigned before the agreement check so that onReminderConfirmed can resume the same social
     * login once the user accepts the reminder.
     */
    public SHARE_MEDIA shareMedia = null;
    public Activity loginActivity = null;
    /**
     * Handles the SMS-code request: success starts the countdown, and failure only toasts, which
     * leaves the countdown view enabled for another try.
     */
    public MvvmNetworkObserver<SMSCodePackage> smsCodeObserver = new MvvmNetworkObserver<SMSCodePackage>() {
        @Override
        public void onFailure(ResponseThrowable responseThrowable) {
            MyToast.INSTANCE.show(responseThrowable.getMessage());
            LoginUtil.hideLoading();
        }

        @Override
        public void onSuccess(SMSCodePackage smsCodePackage, boolean isFromCache) {
            // The countdown is what disables the code button, so it must not start before the
            // server has accepted the request.
            RegisterActivity.this.countDownTimer.start();
            LoginUtil.hideLoading();
            MyToast.INSTANCE.show(smsCodePackage.message);
        }
    };
    /**
     * Runs for 60000 ms and ticks every 1000 ms, so the label counts down about once per second
     * from the start of the request.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onFinish() {
            // Re-enables the view so a new code can be requested. The gray color is restored only
            // in the special build; other builds keep the font_red color set by onTick.
            if (!RegisterActivity.this.countdownView.isEnabled()) {
                RegisterActivity.this.countdownView.setEnabled(true);
            }
            if (ComposeBaseApplication.isSpecialBuild) {
                RegisterActivity registerActivity = RegisterActivity.this;
                registerActivity.countdownView.setTextColor(registerActivity.getResources().getColor(R.color.gray));
            }
            RegisterActivity.this.countdownView.setText("重新获取");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Disabling the view during the countdown blocks repeated code requests until
            // onFinish.
            if (RegisterActivity.this.countdownView.isEnabled()) {
                RegisterActivity.this.countdownView.setEnabled(false);
            }
            RegisterActivity registerActivity = RegisterActivity.this;
            registerActivity.countdownView.setTextColor(registerActivity.getResources().getColor(R.color.font_red));
            // Integer division truncates the remaining time: for example, 42500 ms left gives 42
            // and the label "(42s)".
            RegisterActivity.this.countdownView.setText("(" + (millisUntilFinished / 1000) + "s)");
        }
    };
    /**
     * Saves the returned user data and posts LoginEvent(true); onLoginEvent in this activity
     * receives that event and closes the screen.
     */
    public MvvmNetworkObserver<UserLoginPackage> loginObserver = new MvvmNetworkObserver<UserLoginPackage>() {
        @Override
        public void onFailure(ResponseThrowable responseThrowable) {
            LoginUtil.hideLoading();
            MyToast.INSTANCE.show(responseThrowable.getMessage());
        }

        @Override
        public void onSuccess(UserLoginPackage userLoginPackage, boolean isFromCache) {
            UserSocialLoginModel.saveUserInfo(userLoginPackage);
            LoginUtil.hideLoading();
            MyToast.INSTANCE.show(userLoginPackage.message);
            RxBus.getDefault().post(new LoginEvent(true));
        }
    };

    /**
     * On success it stores the user data and the registration time, broadcasts the result,
     * remembers the phone as the saved account, and then closes the screen.
     */
    public MvvmNetworkObserver<UserLoginPackage> registerObserver = new MvvmNetworkObserver<UserLoginPackage>() {
        @Override
        public void onFailure(ResponseThrowable responseThrowable) {
            LoginUtil.hideLoading();
            MyToast.INSTANCE.show(responseThrowable.getMessage());
        }

        @Override
        public void onSuccess(UserLoginPackage userLoginPackage, boolean isFromCache) {
            UserSocialLoginModel.saveUserInfo(userLoginPackage);
            // The registration time is stored as the current epoch time in milliseconds.
            SharedPreferencesTools.saveRegisterTime(System.currentTimeMillis());
            LoginUtil.hideLoading();
            MyToast.INSTANCE.show(userLoginPackage.message);
            RegisterEvent registerEvent = new RegisterEvent(0);
            registerEvent.success = true;
            // Subscribers receive the plain phone number and password as typed, not the
            // RSA-encrypted values that some builds send.
            registerEvent.account = RegisterActivity.this.phone;
            registerEvent.password = RegisterActivity.this.password;
            RxBus.getDefault().post(registerEvent);
            // UpdateInfoEvent is posted after RegisterEvent, so listeners of both see the
            // registration result first.
            RxBus.getDefault().post(new UpdateInfoEvent(true));
            SharedPreferencesTools.saveAccount(RegisterActivity.this, RegisterActivity.this.phone);
            // finish comes last so that the events and the saved account are all handled while the
            // activity is still alive.
            RegisterActivity.this.finish();
        }
    };

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.top_left_btn) {
            onBackPressed();
        } else if (view.getId() == R.id.register_register) {
            register();
            SPIInstance.getEventService().onEvent("activity_register_ok");
        } else if (view.getId() == R.id.login_forgotPw) {
            goFindPassword();
        } else if (view.getId() == R.id.login_weixin) {
            // Each social branch records its platform before checking the agreement. A failed
            // check returns early and skips avoidRepeatClick at the end.
            this.shareMedia = SHARE_MEDIA.WEIXIN;
            if (!checkAgreement()) {
                return;
            }
            LoginUtil.socialLogin(this, this.shareMedia);
        } else if (view.getId() == R.id.login_qq) {
            this.shareMedia = SHARE_MEDIA.QQ;
            if (!checkAgreement()) {
                return;
            }
            LoginUtil.socialLogin(this, this.shareMedia);
        } else if (view.getId() == R.id.login_sina) {
            this.shareMedia = SHARE_MEDIA.SINA;
            if (!checkAgreement()) {
                return;
            }
            LoginUtil.socialLogin(this, this.shareMedia);
        } else if (view.getId() == R.id.register_countdown) {
            // The number is read at tap time and stored so that onVerifyEvent can use it after the
            // captcha page replies.
            this.phone = this.phoneEdit.getText().toString();
            if (this.phone != null && !"".equals(this.phone)) {
                // The checks run in order, so an empty number, a malformed number and a missing
                // agreement each stop the request with their own message.
                if (!Tools.isMobileNumber(this.phone)) {
                    MyToast.INSTANCE.show("请输入正确的手机号...");
                    this.phoneEdit.requestFocus();
                    this.phoneEdit.startAnimation(this.shakeAnimation);
                } else if (!this.agreementCheck.isSelected()) {
                    MyToast.INSTANCE.show("需要先同意《用户协议》和《隐私政策》");
                    KeyboardUtil.hideKeyboard(this);
                    this.agreementLayout.startAnimation(this.shakeAnimation);
                } else if (AppConfigInstance.INSTANCE.getAppConfigData() != null && AppConfigInstance.INSTANCE.getAppConfigData().getCaptcha_switch() != null && AppConfigInstance.INSTANCE.getAppConfigData().getCaptcha_switch().intValue() == 1) {
                    // Captcha enabled: the SMS code is requested after the captcha page posts a VerifyEvent
                    SPIInstance.webViewService.openUrl(ComposeBaseApplication.instance, "https://h5.newsapp.example/app-captcha.html");
                } else {
                    // This direct request runs when the app config or its captcha switch is
                    // absent, or the switch is anything but 1. Ticket and random string are then
                    // empty.
                    LoginUtil.sendSmsCode(this, "1", this.phone, "", "");
                }
            } else {
                MyToast.INSTANCE.show("请输入手机号...");
                this.phoneEdit.requestFocus();
                this.phoneEdit.startAnimation(this.shakeAnimation);
            }
        } else if (view.getId() == R.id.register_name_delete) {
            // Clearing the phone field also hides its delete icon right away, without waiting for
            // the text watcher.
            EditText editText = this.phoneEdit;
            if (editText != null) {
                editText.setText("");
                this.nameDeleteView.setVisibility(View.GONE);
            }
        } else if (view.getId() == R.id.register_ver_code_delete) {
            if (this.phoneEdit != null) {
                this.verCodeEdit.setText("");
                this.verCodeDeleteView.setVisibility(View.GONE);
            }
        } else if (view.getId() == R.id.vf_show_or_hide_pw) {
            // The toggle does nothing while the password field is empty.
            String obj = this.passwordEdit.getText().toString();
            if (!"".equals(obj) && obj.length() > 0) {
                if (this.passwordVisible) {
                    this.passwordVisible = false;
                    // Switches to the masked input type and shows flipper child 0. Child 0 always
                    // goes with passwordVisible false.
                    this.passwordEdit.setInputType(129);
                    this.passwordFlipper.setDisplayedChild(0);
                } else {
                    this.passwordVisible = true;
                    // Switches to the visible input type and shows flipper child 1.
                    this.passwordEdit.setInputType(144);
                    this.passwordFlipper.setDisplayedChild(1);
                }
                // Moves the cursor to the end of the text after the input type changes, so the
                // user keeps typing where they left off.
                this.passwordEdit.setSelection(obj.length());
            }
        } else if (view.getId() == R.id.user_agreement_im) {
            // The agreement is kept only as the selected state of this image. checkAgreement,
            // register and the code request all read it from there.
            if (this.agreementCheck.isSelected()) {
                this.agreementCheck.setSelected(false);
            } else {
                this.agreementCheck.setSelected(true);
            }
        }
        // Throttles the tapped view after dispatch. It is reached by every branch except the
        // social logins that returned early.
        CommonTools.avoidRepeatClick(view);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window flags are applied before setContentView, and the layout depends on the build
        // flavor. Both layouts must contain activiy_register_main for the status-bar setup.
        WindowFlagConfig.apply(this);
        if (ComposeBaseApplication.isSpecialBuild) {
            setContentView(R.layout.xhn_register_activity);
            ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, findViewById(R.id.activiy_register_main));
        } else {
            setContentView(R.layout.register_activity);
            ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, findViewById(R.id.activiy_register_main));
        }
        // init fills the view fields that the click handler and the subscribers use, so it runs
        // before bindRxBus.
        init();
        bindRxBus();
    }

    /**
     * Returns the agreement state. When it is unselected, it also hides the keyboard, shakes the
     * agreement row and shows the reminder dialog, whose confirmation resumes the social login.
     */
    private boolean checkAgreement() {
        boolean isSelected = this.agreementCheck.isSelected();
        if (!isSelected) {
            KeyboardUtil.hideKeyboard(this);
            this.agreementLayout.startAnimation(this.shakeAnimation);
        }
        if (!isSelected) {
            showLoginReminder();
        }
        return isSelected;
    }

    private void goFindPassword() {
        startActivity(new Intent(this, FindPWFirstStep.class));
    }

    /**
     * Makes the two bracketed titles inside agreement_text clickable. Each span starts at the
     * title's index and ends 6 characters later, the length of each bracketed title; a title found
     * at index 4, for example, gets the span 4 to 10.
     */
    private void initAgreement() {
        TextView textView = (TextView) findViewById(R.id.tvAgreement);
        String string = getResources().getString(R.string.agreement_text);
        int indexOf = string.indexOf("《用户协议》");
        int i2 = indexOf + 6;
        int indexOf2 = string.indexOf("《隐私政策》");
        int i3 = indexOf2 + 6;
        SpannableString spannableString = new SpannableString(string);
        String string2 = ComposeBaseApplication.isSpecialBuild ? ComposeBaseApplication.instance.getResources().getString(R.string.xhn_user_agreement_url) : ComposeBaseApplication.instance.getResources().getString(R.string.xhncloud_user_agreement);
        // The agreement URL comes from a different string resource in the special build.
        // AppUrlBuilder.appendAppId adds the app id from R.string.appid.
        spannableString.setSpan(new MyClickableSpan("用户协议", AppUrlBuilder.appendAppId(ComposeBaseApplication.instance.getResources(), R.string.appid, new StringBuilder().append(string2))), indexOf, i2, 33);
        String string3 = ComposeBaseApplication.isSpecialBuild ? ComposeBaseApplication.instance.getResources().getString(R.string.xhn_privacy_policy) : ComposeBaseApplication.instance.getResources().getString(R.string.xhncloud_privacy_policy);
        spannableString.setSpan(new MyClickableSpan("隐私政策", AppUrlBuilder.appendAppId(ComposeBaseApplication.instance.getResources(), R.string.appid, new StringBuilder().append(string3))), indexOf2, i3, 33);
        textView.setText(spannableString);
        // LinkMovementMethod is what passes taps on the TextView to the clickable spans. Without
        // it the links would not react.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @SuppressLint({"NewApi"})
    private void register() {
        this.verifyCode = this.verCodeEdit.getText().toString();
        this.password = this.passwordEdit.getText().toString();
        this.phone = this.phoneEdit.getText().toString();
        // Both values are encrypted on every call, even when a later check rejects the input.
        this.encryptedPhone = RSAUtilsV2.encrypt(this.phone);
        this.encryptedPassword = RSAUtilsV2.encrypt(this.password);
        if (TextUtils.isEmpty(this.phone)) {
            MyToast.INSTANCE.show("请输入手机号...");
            this.phoneEdit.requestFocus();
            this.phoneEdit.startAnimation(this.shakeAnimation);
        } else if (!Tools.isMobileNumber(this.phone)) {
            MyToast.INSTANCE.show("请输入正确的手机号...");
            this.phoneEdit.requestFocus();
            this.phoneEdit.startAnimation(this.shakeAnimation);
        } else if (this.verifyCode == null || "".equals(this.verifyCode)) {
            MyToast.INSTANCE.show("请输入验证码...");
            this.verCodeEdit.requestFocus();
            this.verCodeEdit.startAnimation(this.shakeAnimation);
        } else if (TextUtils.isEmpty(this.password)) {
            MyToast.INSTANCE.show("请输入密码...");
            this.passwordEdit.requestFocus();
            this.passwordEdit.startAnimation(this.shakeAnimation);
        } else if (this.password.length() < 6) {
            MyToast.INSTANCE.show("密码至少为6位...");
            this.passwordEdit.requestFocus();
            this.passwordEdit.startAnimation(this.shakeAnimation);
        } else if (!this.agreementCheck.isSelected()) {
            MyToast.INSTANCE.show("需要先同意《用户协议》和《隐私政策》");
            this.agreementLayout.startAnimation(this.shakeAnimation);
        } else if (ComposeBaseApplication.isSpecialBuild || ComposeBaseApplication.instance.getResources().getBoolean(R.bool.isBenShiPin)) {
            // The special build and the isBenShiPin variant send the phone and password as typed;
            // every other build sends the RSA-encrypted pair.
            LoginUtil.register(this, this.verifyCode, this.password, this.phone, this.registerExtra);
        } else {
            // Other builds send phone and password RSA-encrypted
            LoginUtil.register(this, this.verifyCode, this.encryptedPassword, this.encryptedPhone, this.registerExtra);
        }
    }

    /**
     * Looks up the form views, attaches listeners and text watchers, and hides the social buttons
     * that resource flags turn off. Views that may be absent from a layout are null-checked before
     * use.
     */
    private void init() {
        initTopBar();
        initAgreement();
        this.shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
        this.phoneEdit = (EditText) findViewById(R.id.register_name);
        this.nameDeleteView = (ImageView) findViewById(R.id.register_name_delete);
        EditText editText = this.phoneEdit;
        if (!(editText == null || this.nameDeleteView == null)) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    // afterTextChanged sets the delete icon from the final text: hidden when the
                    // field is empty, shown otherwise.
                    if (RegisterActivity.this.phoneEdit.getText().toString().isEmpty()) {
                        RegisterActivity.this.nameDeleteView.setVisibility(View.GONE);
                    } else {
                        RegisterActivity.this.nameDeleteView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                    // Shows the icon as soon as text appears. Hiding it is left to
                    // afterTextChanged.
                    if (!RegisterActivity.this.phoneEdit.getText().toString().isEmpty() && RegisterActivity.this.nameDeleteView.getVisibility() == View.GONE) {
                        RegisterActivity.this.nameDeleteView.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        this.passwordEdit = (EditText) findViewById(R.id.register_pwd);
        this.registerButton = (Button) findViewById(R.id.register_register);
        this.weixinLoginLayout = (LinearLayout) findViewById(R.id.login_weixin);
        this.qqLoginLayout = (LinearLayout) findViewById(R.id.login_qq);
        this.sinaLoginLayout = (LinearLayout) findViewById(R.id.login_sina);
        // Buttons hidden here still get click listeners below. GONE also removes them from the
        // layout.
        if (!getResources().getBoolean(R.bool.isShowWeiXin)) {
            this.weixinLoginLayout.setVisibility(View.GONE);
        }
        if (!getResources().getBoolean(R.bool.isShowSina)) {
            this.sinaLoginLayout.setVisibility(View.GONE);
        }
        if (!getResources().getBoolean(R.bool.isShowQQ)) {
            this.qqLoginLayout.setVisibility(View.GONE);
        }
        LinearLayout linearLayout = this.weixinLoginLayout;
        if (linearLayout != null) {
            linearLayout.setOnClickListener(this);
        }
        LinearLayout linearLayout2 = this.qqLoginLayout;
        if (linearLayout2 != null) {
            linearLayout2.setOnClickListener(this);
        }
        LinearLayout linearLayout3 = this.sinaLoginLayout;
        if (linearLayout3 != null) {
            linearLayout3.setOnClickListener(this);
        }
        // Reads the account that a successful registration saves.
        this.savedAccount = SharedPreferencesTools.getAccount(this);
        EditText editText2 = this.phoneEdit;
        if (editText2 != null) {
            editText2.addTextChangedListener(new EditTextWatcherZh(null));
            // Focus starts in the phone field.
            this.phoneEdit.requestFocus();
        }
        Button button = this.registerButton;
        if (button != null) {
            button.setOnClickListener(this);
        }
        this.verCodeEdit = (EditText) findViewById(R.id.register_ver_code);
        this.verCodeDeleteView = (ImageView) findViewById(R.id.register_ver_code_delete);
        EditText editText3 = this.verCodeEdit;
        // Gives the code field the same delete-icon behaviour as the phone field.
        if (!(editText3 == null || this.verCodeDeleteView == null)) {
            editText3.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    if (RegisterActivity.this.verCodeEdit.getText().toString().isEmpty()) {
                        RegisterActivity.this.verCodeDeleteView.setVisibility(View.GONE);
                    } else {
                        RegisterActivity.this.verCodeDeleteView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                    if (!RegisterActivity.this.verCodeEdit.getText().toString().isEmpty() && RegisterActivity.this.verCodeDeleteView.getVisibility() == View.GONE) {
                        RegisterActivity.this.verCodeDeleteView.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        ImageView imageView = this.nameDeleteView;
        if (imageView != null) {
            imageView.setOnClickListener(this);
        }
        ImageView imageView2 = this.verCodeDeleteView;
        if (imageView2 != null) {
            imageView2.setOnClickListener(this);
        }
        this.countdownView = (TextView) findViewById(R.id.register_countdown);
        this.countdownView.setOnClickListener(this);
        // The flipper itself is the show/hide-password button; its click goes to the
        // vf_show_or_hide_pw branch of onClick.
        this.passwordFlipper = (ViewFlipper) findViewById(R.id.vf_show_or_hide_pw);
        ViewFlipper viewFlipper = this.passwordFlipper;
        if (viewFlipper != null) {
            viewFlipper.setOnClickListener(this);
        }
        this.agreementLayout = (LinearLayout) findViewById(R.id.user_agreement_layout);
        this.agreementCheck = (ImageView) findViewById(R.id.user_agreement_im);
        this.agreementCheck.setOnClickListener(this);
    }

    /**
     * Sets up the shared top bar. INVISIBLE keeps the unused right button's space, so the title
     * stays where the layout puts it.
     */
    public void initTopBar() {
        ImageView imageView = (ImageView) findViewById(R.id.top_left_btn);
        this.topLeftButton = imageView;
        if (imageView != null) {
            imageView.setOnClickListener(this);
        }
        ImageView imageView2 = (ImageView) findViewById(R.id.top_right_btn);
        this.topRightButton = imageView2;
        if (imageView2 != null) {
            imageView2.setVisibility(View.INVISIBLE);
        }
        TextView textView = (TextView) findViewById(R.id.top_title_view);
        this.titleView = textView;
        if (textView != null) {
            textView.setText("注册");
        }
    }

    /**
     * Runs when the reminder dialog is confirmed. It selects the agreement and starts the social
     * login recorded in shareMedia, so the user does not have to tap again.
     */
    public final void onReminderConfirmed() {
        this.agreementCheck.setSelected(true);
        LoginUtil.socialLogin(this, this.shareMedia);
    }

    public void showLoginReminder() {
        LoginReminderDialog.show(() -> onReminderConfirmed());
    }

    @Subscribe
    public void onLoginEvent(LoginEvent loginEvent) {
        if (loginEvent.isLogin) {
            finish();
        }
    }

    @Subscribe
    public void onVerifyEvent(VerifyEvent verifyEvent) {
        if (!TextUtils.isEmpty(verifyEvent.ticket)) {
            LoginUtil.sendSmsCode(this, "1", this.phone, verifyEvent.ticket, verifyEvent.randStr);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases LoginUtil and unbinds RxBus so that no result or event reaches this activity
        // after it is destroyed.
        LoginUtil.release();
        unBindRxBus();
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            // Cancelling stops pending ticks from changing the countdown view after destruction.
            countDownTimer.cancel();
            this.countDownTimer = null;
        }
    }

    @Override
    public void onActivityResult(int i2, int i3, Intent intent) {
        super.onActivityResult(i2, i3, intent);
        if (i2 == 10005) {
            if (i3 != -1) {
                getSharedPreferences("USERINFO", 0).edit().commit();
            }
        }
        UMShareAPI.get(this).onActivityResult(i2, i3, intent);
    }

    @Subscribe
    public void onBandPhoneEvent(BandPhoneEvent bandPhoneEvent) {
        if (bandPhoneEvent.success) {
            finish();
        }
    }
}
