/*
 * Binds a phone number to an account signed in through a social login, with the social identity
 * fields read from intent extras in onCreate. Tapping the countdown label validates the number and
 * the agreement checkbox, then calls LoginApi.verifyMobile. Its observer shows a notice dialog,
 * opens a captcha web page, or asks LoginUtil to send an SMS code; a 60-second CountDownTimer then
 * disables the label. bindPhone validates the phone, code and agreement before calling
 * LoginUtil.bindMobile. userLoginObserver saves the returned user, posts update, bind and login
 * events on RxBus, sets RESULT_OK and finishes. The phone field and the agreement checkbox's
 * selected state are shared by all these paths.
 */
package cn.com.elrotor.loginutil.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable;
import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.composebase.rxbus.Subscribe;
import cn.com.elrotor.loginutil.LoginUtil;
import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.loginutil.WindowFlagConfig;
import cn.com.elrotor.loginutil.api.LoginApi;
import cn.com.elrotor.loginutil.bean.MobileVerifyPackage;
import cn.com.elrotor.loginutil.bean.SMSCodePackage;
import cn.com.elrotor.loginutil.bean.UserLoginPackage;
import cn.com.elrotor.loginutil.event.BandPhoneEvent;
import cn.com.elrotor.loginutil.model.UserBindModel;
import cn.com.elrotor.loginutil.model.UserSocialLoginModel;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance;
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent;
import cn.com.elrotor.mobile.common.rxbusevent.VerifyEvent;
import cn.com.elrotor.mobile.common.services.SPIInstance;
import cn.com.elrotor.mobile.common.services.loginutil.UpdateInfoEvent;
import cn.com.elrotor.mobile.common.utils.KeyboardUtil;
import cn.com.elrotor.mobile.common.utils.Tools;
import cn.com.elrotor.mobile.common.views.MyClickableSpan;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;

/**
 * Views are looked up in init after setContentView, so every view field is null until onCreate has
 * run.
 */
public class BandlePhone extends BaseSlideBackActivity {
	
	public EditText phoneEdit;
	/**
	 * Filled from verifyCodeEdit each time bindPhone runs and passed to LoginUtil.bindMobile.
	 */
	public String verifyCode = "";
	public EditText verifyCodeEdit;

	public String password = "";
	public EditText passwordEdit;
	public LinearLayout agreementLayout;
	public ImageView agreementCheck;

	public ImageView topLeftButton;
    public ImageButton titleActionButton;
    public TextView topTitleView;

	public Button bindButton;
	/**
	 * Starts true, matching a password field that begins masked; the show-password tap flips it.
	 */
	public boolean passwordHidden = true;
	public ImageView showPwdImage;
	public TextView showPwdText;
	public TextView pwUnderline;
	public ImageView phoneDeleteButton;
	public ImageView pwdDeleteButton;

    /**
     * uid and the five fields below keep whatever the launching intent supplied, and stay null
     * when the matching extra is absent.
     */
    public String uid;

	// 倒计时60s
	public TextView countdownText;
	/**
	 * Written both on a countdown tap and in bindPhone, so the SMS request uses the number read at
	 * the tap, while binding rereads the edit box.
	 */
	public String phone;
	public String screenName;
	public String profileImageUrl;
	public String openId;
	public String unionId;
	public String loginType;
	public UserBindModel bindModel;
	public Animation shakeAnimation;
	public Handler handler = new Handler();
	/**
	 * Only resetCountdown writes this; the visible countdown comes from countDownTimer.
	 */
	public int countdownSeconds = 60;
	/**
	 * Replaced in onCreate by an instance with refresh set to false; userLoginObserver posts that
	 * instance.
	 */
	public UpdateInfoEvent updateInfoEvent = new UpdateInfoEvent(0);


	/**
	 * One listener serves every clickable view and branches on the view id.
	 */
	public View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			int id = view.getId();
			if (id == R.id.top_left_btn) {
				finish();
			} else if (id == R.id.phonenum_delete) {
				if (phoneEdit != null) {
					phoneEdit.setText("");
					phoneDeleteButton.setVisibility(View.GONE);
				}

			} else if (id == R.id.bind_btn) {
				bindPhone();
				// Logged after bindPhone returns, whether or not its validation let the bind
				// request go out.
				SPIInstance.getStatisticsService().onEvent("activity_register_ok");

			} else if (id == R.id.register_show_pwd) {
				String pwd = passwordEdit.getText().toString();

				// An empty password leaves the toggle unchanged, so the mask state only changes
				// while there is text to show or hide.
				if (!"".equals(pwd) && pwd.length() > 0) {
					if (passwordHidden) {
						passwordHidden = false;
						passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
						showPwdText.setText("隐藏密码");
					} else {
						passwordHidden = true;
						passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
						showPwdText.setText("显示密码");
					}

					// The selected state of the label mirrors visibility, and setSelection moves
					// the cursor back to the end after the input type change.
					showPwdText.setSelected(!passwordHidden);
					passwordEdit.setSelection(pwd.length());
				}
			} else if (id == R.id.register_pwd_delete) {
				passwordEdit.setText("");

			} else if (id == R.id.register_countdown) {
				// Checks run in order (empty, format, agreement) and stop at the first failure, so
				// verifyMobile is only called for a well-formed number with the agreement
				// accepted.
				phone = phoneEdit.getText().toString();
				if (TextUtils.isEmpty(phone)) {
					MyToast.INSTANCE.show("请输入手机号...");
					phoneEdit.requestFocus();
					phoneEdit.startAnimation(shakeAnimation);

				} else if (!Tools.isMobileNo(phone)) {
					MyToast.INSTANCE.show("请输入正确的手机号...");
					phoneEdit.requestFocus();
					phoneEdit.startAnimation(shakeAnimation);

				} else if (!agreementCheck.isSelected()) {
					// Hides the keyboard so the shaking agreement row is not covered.
					MyToast.INSTANCE.show("需要先同意《用户协议》和《隐私政策》");
					KeyboardUtil.hideKeyboard(BandlePhone.this);
					agreementLayout.startAnimation(shakeAnimation);

				} else {
					// mobileVerifyObserver receives the result of this request.
					LoginApi.verifyMobile(phone, new BaseObserver<MobileVerifyPackage>(null, mobileVerifyObserver));
				}

			} else if (id == R.id.user_agreement_im) {
				// The checkbox's selected state is the only record of consent; both the countdown
				// tap and bindPhone read it.
				if (agreementCheck.isSelected()) {
					agreementCheck.setSelected(false);
				} else {
					agreementCheck.setSelected(true);
				}
			}

		}

	};

	/**
	 * Both success and error dismiss the loading indicator and start the 60-second countdown, so
	 * the label is locked even after a failed send.
	 */
	public MvvmNetworkObserver smsCodeObserver=new MvvmNetworkObserver<SMSCodePackage>(){

		@Override
		public void onError(ResponseThrowable e) {
			MyToast.INSTANCE.show(e.getMessage());
			LoginUtil.dismissLoading();
			// 开始倒计时
			countDownTimer.start();
		}

		@Override
		public void onSuccess(SMSCodePackage t, boolean isEmpty) {
			MyToast.INSTANCE.show(t.message);
			LoginUtil.dismissLoading();

			// 开始倒计时
			countDownTimer.start();
		}
	};

	/**
	 * Decides how the SMS code is requested once the number has been verified.
	 */
	public MvvmNetworkObserver mobileVerifyObserver = new MvvmNetworkObserver<MobileVerifyPackage>(){

		@Override
		public void onError(ResponseThrowable e) {
			// Error code 1000 shows its message in a dialog whose confirm button retries the code
			// request; other errors only show a toast.
			if (e.code == 1000) {
				showNoticeDialog(e.getMessage());
			} else {
				MyToast.INSTANCE.show(e.getMessage());
			}
			LoginUtil.dismissLoading();
		}

		@Override
		public void onSuccess(MobileVerifyPackage t, boolean isEmpty) {
			MobileVerifyPackage mobileVerify = t;
			boolean haspic_captcha = false;
			// Only a data object whose hasPicCaptcha equals exactly "1" counts as needing a
			// captcha; null data means no captcha.
			if (mobileVerify.data != null && TextUtils.equals(mobileVerify.data.hasPicCaptcha, "1")) {
				haspic_captcha = true;
			}

			if (haspic_captcha) {
				showNoticeDialog(mobileVerify.message);
			} else {
				// The captcha page opens only when the config exists and its switch is non-null
				// and equals 1; otherwise the code is requested at once.
				if (AppConfigInstance.appConfig != null&&AppConfigInstance.appConfig.getCaptcha_switch()!=null&&AppConfigInstance.appConfig.getCaptcha_switch()==1) {
					SPIInstance.webService.openUrl(ComposeBaseApplication.instance,"https://h5.app.example/app-captcha.html");
				}else{
					// Empty ticket and randStr because no captcha was solved; onVerifyEvent sends
					// the same request with real values.
					LoginUtil.sendSmsCode(BandlePhone.this, "3", phone, "", "");
				}
			}

			LoginUtil.dismissLoading();
		}
	};


	/**
	 * Wires every view to clickListener and the text watchers; it must run after setContentView,
	 * since each lookup depends on the inflated layout.
	 */
	private void init() {
		initTopBar("绑定手机");
		this.initAgreementText();

		shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);

		bindButton = findViewById(R.id.bind_btn);
		bindButton.setOnClickListener(clickListener);
		phoneDeleteButton = findViewById(R.id.phonenum_delete);
		phoneEdit = findViewById(R.id.register_phonenum);
		if (phoneEdit != null) {

			phoneEdit.addTextChangedListener(new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence charSequence, int i, int i1,
						int i2) {
					// Shows the clear button as soon as the number is non-empty; afterTextChanged
					// then sets its visibility both ways, so clearing the text hides it again.
					if (!phoneEdit.getText().toString().isEmpty() && phoneDeleteButton.getVisibility() == View.GONE) {
						phoneDeleteButton.setVisibility(View.VISIBLE);
					}
				}

				@Override
				public void beforeTextChanged(CharSequence charSequence, int i, int i1,
						int i2) {
				}

				@Override
				public void afterTextChanged(Editable editable) {
					if (phoneEdit.getText().toString().isEmpty()) {
						phoneDeleteButton.setVisibility(View.GONE);
					} else {
						phoneDeleteButton.setVisibility(View.VISIBLE);
					}
				}
			});
		}

		countdownText = (TextView) findViewById(R.id.register_countdown);
		countdownText.setOnClickListener(clickListener);
		
		if (phoneDeleteButton != null) {
			phoneDeleteButton.setOnClickListener(clickListener);
		}
		
		pwdDeleteButton = findViewById(R.id.register_pwd_delete);
		if (pwdDeleteButton != null) {
			pwdDeleteButton.setOnClickListener(clickListener);
		}
		
		verifyCodeEdit = findViewById(R.id.register_ver_code);
		
		passwordEdit = findViewById(R.id.register_pwd);
		if (passwordEdit != null) {

			passwordEdit.addTextChangedListener(new TextWatcher() {
				
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					if (!passwordEdit.getText().toString().isEmpty() && pwdDeleteButton.getVisibility() == View.GONE) {
						pwdDeleteButton.setVisibility(View.VISIBLE);
					}
				}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}
				
				@Override
				public void afterTextChanged(Editable s) {
					if (passwordEdit.getText().toString().isEmpty()) {
						pwdDeleteButton.setVisibility(View.GONE);
					} else {
						pwdDeleteButton.setVisibility(View.VISIBLE);
					}
				}
			});
		}

        // topLeftButton was assigned by initTopBar at the start of init, so this call needs that
        // order.
        topLeftButton.setOnClickListener(clickListener);
        bindButton.setOnClickListener(clickListener);
		
		pwUnderline = (TextView) findViewById(R.id.pw_underline);
		showPwdText = (TextView) findViewById(R.id.register_show_pwd);
		showPwdImage = (ImageView) findViewById(R.id.register_show_pwd_im);
		showPwdText.setOnClickListener(clickListener);

	    agreementLayout = findViewById(R.id.user_agreement_layout);
	    agreementCheck = findViewById(R.id.user_agreement_im);
	    agreementCheck.setOnClickListener(clickListener);
	    
	}

	/**
	 * Reads all three inputs, validates the phone, its format, the code and the agreement in that
	 * order, and returns at the first failure after a toast and a shake; the typed password is
	 * read but not passed to LoginUtil.bindMobile, whose arguments include the intent-supplied
	 * social fields.
	 */
	@SuppressLint("NewApi")
	public final void bindPhone() {
		phone = phoneEdit.getText().toString();
		verifyCode = verifyCodeEdit.getText().toString();
		password = passwordEdit.getText().toString();
		
		// 判断手机号是否为空
		if (phone == null || "".equals(phone)) {
			MyToast.INSTANCE.show("请输入手机号...");
			phoneEdit.requestFocus();
			phoneEdit.startAnimation(shakeAnimation);
			
			return;
		}
		
		if(!Tools.isMobileNo(phone)){
			MyToast.INSTANCE.show("请输入正确的手机号...");
			phoneEdit.requestFocus();
			phoneEdit.startAnimation(shakeAnimation);
			
			return;
		}
		
		// 判断验证码是否为空
		if (verifyCode == null || "".equals(verifyCode)) {
			MyToast.INSTANCE.show("请输入验证码...");
			verifyCodeEdit.requestFocus();
			verifyCodeEdit.startAnimation(shakeAnimation);
			
			return;
		}
		
	    // 判断是否同意“用户协议”和“隐私政策”
		if(!agreementCheck.isSelected()) {
			MyToast.INSTANCE.show(this,"需要先同意《用户协议》和《隐私政策》");
	    	KeyboardUtil.hideKeyboard(BandlePhone.this);
	    	agreementLayout.startAnimation(shakeAnimation);
	    	
	    	return;
		}
		
		// 绑定手机
		LoginUtil.bindMobile(this, phone, verifyCode, this.uid, screenName, profileImageUrl, loginType, openId, unionId);
	}

	/**
	 * Chooses the layout by build type, reads the intent extras, then calls init and bindRxBus;
	 * both layouts need the same view ids, because init looks them up without knowing which one
	 * was inflated.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WindowFlagConfig.apply(this);
		if(ComposeBaseApplication.isSpecialBuild){
			setContentView(R.layout.xhn_bind_phone_activity);
			ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, findViewById(R.id.activity_bind_phone_main));
		}else{
			setContentView(R.layout.bind_phone_activity);
			ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, findViewById(R.id.activity_bind_phone_main));
		}

		// Each extra is read only if present, so a missing key keeps the field null.
		if (getIntent().hasExtra("uid")) {
			this.uid = getIntent().getStringExtra("uid");
		}
		if (getIntent().hasExtra("screen_name")) {
			this.screenName = getIntent().getStringExtra("screen_name");
		}
		if (getIntent().hasExtra("profile_image_url")) {
			this.profileImageUrl = getIntent().getStringExtra("profile_image_url");
		}
		if (getIntent().hasExtra("logintype")) {
			this.loginType = getIntent().getStringExtra("logintype");
		}
		if (getIntent().hasExtra("openid")) {
			this.openId = getIntent().getStringExtra("openid");
		}
		if (getIntent().hasExtra("unionid")) {
			this.unionId = getIntent().getStringExtra("unionid");
		}
		bindModel = new UserBindModel(0);
		updateInfoEvent = new UpdateInfoEvent(0);
		updateInfoEvent.refresh = false;
		// Runs before bindRxBus, so views exist before any RxBus event such as VerifyEvent can
		// reach onVerifyEvent.
		init();
		bindRxBus();
	}

	/**
	 * Cancels the timer so no later tick touches this activity's views, then unbinds from RxBus.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		LoginUtil.release();
		// 销毁定时器的操作
		if (countDownTimer != null) {
			// Nulling the field lets the null check skip cancellation if this path runs again.
			countDownTimer.cancel();
			countDownTimer = null;
		}
		unBindRxBus();
		
	}
	
	/**
	 * Receives a captcha result over RxBus; an empty ticket is ignored, otherwise the code is sent
	 * for the stored phone along with the ticket and randStr, and the countdown starts.
	 */
	@Subscribe
	public void onVerifyEvent(VerifyEvent event) {
		if(!TextUtils.isEmpty(event.ticket))
		{
			LoginUtil.sendSmsCode(this, "3", this.phone, event.ticket, event.randStr);
			// 开始倒计时
			countDownTimer.start();
		}
	}

	public final void initAgreementText() {
		TextView tvAgreement = findViewById(R.id.tvAgreement);

		String text = getResources().getString(R.string.agreement_text);

		String agreeStr = "《用户协议》";
		String privacyStr = "《隐私政策》";
		// Both markers must appear in agreement_text, since indexOf returns -1 otherwise and
		// setSpan rejects a negative start. Each marker is six characters long, so a marker found
		// at index 7 gets a span covering 7 to 13.
		int agreeStart = text.indexOf(agreeStr);
		int agreeEnd = agreeStart + agreeStr.length();
		int privacyStart = text.indexOf(privacyStr);
		int privacyEnd = privacyStart + privacyStr.length();

		SpannableString spannable = new SpannableString(text);

		String realUserAgreeUrl;
		// The special build and the normal build use different URL resources; either one is passed
		// with R.string.appid to AppUrlBuilder.appendResString, and the result becomes the link
		// target.
		if(ComposeBaseApplication.isSpecialBuild){
			realUserAgreeUrl = AppUrlBuilder.appendResString(ComposeBaseApplication.instance.getResources(), R.string.appid,
					new StringBuilder().append(ComposeBaseApplication.instance.getResources().getString(R.string.xhn_user_agreement_url)));
		}
		else {
			realUserAgreeUrl = AppUrlBuilder.appendResString(ComposeBaseApplication.instance.getResources(), R.string.appid,
					new StringBuilder().append(ComposeBaseApplication.instance.getResources().getString(R.string.xhncloud_user_agreement)));
		}
		spannable.setSpan(new MyClickableSpan("用户协议", realUserAgreeUrl), agreeStart, agreeEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		String realPrivacyUrl;
		if(ComposeBaseApplication.isSpecialBuild){
			realPrivacyUrl = AppUrlBuilder.appendResString(ComposeBaseApplication.instance.getResources(), R.string.appid,
					new StringBuilder().append(ComposeBaseApplication.instance.getResources().getString(R.string.xhn_privacy_policy)));
		}
		else {
			realPrivacyUrl = AppUrlBuilder.appendResString(ComposeBaseApplication.instance.getResources(), R.string.appid,
					new StringBuilder().append(ComposeBaseApplication.instance.getResources().getString(R.string.xhncloud_privacy_policy)));
		}
		spannable.setSpan(new MyClickableSpan("隐私政策", realPrivacyUrl), privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


		tvAgreement.setText(spannable);
		// Without LinkMovementMethod the TextView would not pass taps on to the clickable spans.
		tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
	}
	
	/**
	 * Assigns topLeftButton, which init uses right after, and sets the title text.
	 */
	public void initTopBar(String title) {
		// 获取顶部控件
        topLeftButton = findViewById(R.id.top_left_btn);
        if (topLeftButton != null) {
        	topLeftButton.setOnClickListener(clickListener);
        }
        
        topTitleView = (TextView) findViewById(R.id.top_title_view);
        topTitleView.setText(title);
	}

	/**
	 * The confirm button repeats the captcha-or-SMS decision from mobileVerifyObserver using the
	 * stored phone; cancel only closes the dialog.
	 */
	public final void showNoticeDialog(String noticeMsg) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle("提示").setMessage(noticeMsg).setPositiveButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if (AppConfigInstance.appConfig != null&&AppConfigInstance.appConfig.getCaptcha_switch()!=null&&AppConfigInstance.appConfig.getCaptcha_switch()==1) {
					SPIInstance.webService.openUrl(ComposeBaseApplication.instance,"https://h5.app.example/app-captcha.html");
				}else{
					LoginUtil.sendSmsCode(BandlePhone.this, "3", BandlePhone.this.phone, "", "");
				}
			}
		}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		dialog.create().show();
	}

	// 重置计数
	public final void resetCountdown() {
		// Restores the label to its re-request state without going through the timer.
		countdownSeconds = 60;
		if (!countdownText.isEnabled()) {
			countdownText.setEnabled(true);
		}
		countdownText.setText("重新获取");
	}

	//定时器 CountDownTimer
	public CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
		// Built for 60 000 ms with a 1000 ms tick. On finish the label is enabled again with the
		// re-request text, and the special build also turns its colour back to gray.
		@Override
		public void onFinish() {
			if (!countdownText.isEnabled()) {
				countdownText.setEnabled(true);
			}
			if (ComposeBaseApplication.isSpecialBuild) {
				countdownText.setTextColor(getResources().getColor(R.color.gray));
			}
			countdownText.setText("重新获取");
		}

		// Disabling the label stops it from taking clicks during the countdown.
		@Override
		public void onTick(long millisUntilFinished) {
			if(countdownText.isEnabled())
				countdownText.setEnabled(false);
			countdownText.setTextColor(getResources().getColor(R.color.font_red));
			// The remaining time is whole seconds from integer division, so 59 500 ms shows as
			// "(59s)".
			countdownText.setText("(" + millisUntilFinished / 1000 + "s)");
		}
	};

	/**
	 * Handles the login package returned after binding; on error it only dismisses loading and
	 * shows the message, so the screen stays open for another try.
	 */
	public MvvmNetworkObserver userLoginObserver=new MvvmNetworkObserver<UserLoginPackage>(){

		@Override
		public void onError(ResponseThrowable e) {
			LoginUtil.dismissLoading();
			MyToast.INSTANCE.show(e.getMessage());
		}

		@Override
		public void onSuccess(UserLoginPackage t, boolean isEmpty) {
			UserLoginPackage loginResult = t;

			//保存用户信息
			UserSocialLoginModel.saveUserInfo(loginResult);

			LoginUtil.dismissLoading();
			MyToast.INSTANCE.show(loginResult.message);
			// Posts the update event, then a BandPhoneEvent with success set to true, then a
			// LoginEvent after the result is set.
			RxBus.getDefault().post(updateInfoEvent);
			BandPhoneEvent bandPhoneEvent = new BandPhoneEvent(0);
			bandPhoneEvent.success = true;
			RxBus.getDefault().post(bandPhoneEvent);

			// -1 is Activity.RESULT_OK, the result handed back to the caller when the activity
			// finishes.
			setResult(-1);

			RxBus.getDefault().post(new LoginEvent(true));
			// Saves the phone field, i.e. the number read in bindPhone, before the activity
			// finishes.
			SharedPreferencesTools.saveUserPhone(BandlePhone.this,phone);
			finish();
		}
	};
}
