/*
 * Second step of password recovery: takes the phone number from the first step and resets the
 * password using an SMS code and a new password. init starts a 60-second countdown at once, and
 * the countdown label doubles as the resend button. It is enabled only after the timer finishes.
 * Resending follows the same captcha switch and VerifyEvent path as the first step. submitResetPwd
 * validates the input, then sends plain or RSA-encrypted values depending on build flags.
 * resetPwdObserver closes the screen on success, and smsCodeObserver restarts the countdown after
 * every resend attempt.
 */
package cn.com.elrotor.loginutil.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable;
import cn.com.elrotor.composebase.rxbus.Subscribe;
import cn.com.elrotor.loginutil.LoginUtil;
import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.loginutil.WindowFlagConfig;
import cn.com.elrotor.loginutil.bean.SMSCodePackage;
import cn.com.elrotor.loginutil.bean.UserFindPwdPackage;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance;
import cn.com.elrotor.mobile.common.rxbusevent.VerifyEvent;
import cn.com.elrotor.mobile.common.services.SPIInstance;
import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.common.utils.RSAUtilsV2;

/**
 * 找回密碼-->第2步界面 输入验证码和新密码
 *
 */
public class FindPWSecondStep extends BaseSlideBackActivity implements View.OnClickListener{
	public ImageView topLeftBtn;
	public TextView topTitleView;
	public Button registerBtn;
	public EditText verCodeEdit;// 验证码
	public String verCode = "";
    public EditText pwdEdit;// 密码
    public String pwd = "";
	public ImageButton backButton;
	public ImageView pwdDelete;//密码删除按钮
	public String phonenum;//手机号
	/**
	 * encryptedPhone is set once in onCreate and encryptedPwd on every submit; only the
	 * non-special branch of submitResetPwd sends them.
	 */
	public String encryptedPhone/**非特殊地方*/ = "",encryptedPwd = "";//加密后的手机号码和密码
	public TextView showPwdText;//显示密码文本
	public ImageView showPwdImage;//显示密码图标
	public TextView countdownText; //倒计时
	/**
	 * The toggle in onClick flips this and marks showPwdImage selected while the text is shown.
	 */
	public boolean pwdVisible =  true;//为true时密码隐藏
	public Animation shakeAnimation;// 控件震动动画


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WindowFlagConfig.apply(this);
		if (ComposeBaseApplication.isSpecialBuild){
			setContentView(R.layout.xhn_setting_find_pw_second_step_activity);
			ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, findViewById(R.id.find_pw_main));
		}else {
			setContentView(R.layout.ashen_setting_find_pw_second_step_activity);
			ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, findViewById(R.id.find_pw_main));
		}
		Intent intent = getIntent();
		// Reads the "phonenum" extra set by FindPWFirstStep and encrypts it once for later
		// submits.
		phonenum = intent.getStringExtra("phonenum");
		encryptedPhone = RSAUtilsV2.encrypt(phonenum);
		bindRxBus();
		init();
	}

	/**
	 * 初始化控件
	 */
	private void init() {
		// Must run first: it assigns topLeftBtn, which init uses near its end.
		initTopBar("找回密码");
		shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
		registerBtn = (Button) findViewById(R.id.register_register);

		pwdDelete = (ImageView) findViewById(R.id.register_pwd_delete);
		if (pwdDelete != null) {
			pwdDelete.setOnClickListener(this);
		}
		verCodeEdit = (EditText) findViewById(R.id.register_ver_code);

        pwdEdit = (EditText) findViewById(R.id.register_pwd);
		if (pwdEdit != null) {
			pwdEdit.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					// Same delete-icon rule as the phone field in the first step: onTextChanged
					// only shows the icon, and afterTextChanged both shows and hides it.
					if (!pwdEdit.getText().toString().isEmpty()) {
						if (pwdDelete.getVisibility() == View.GONE) {
							pwdDelete.setVisibility(View.VISIBLE);
						}
					}
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count,
											  int after) {

				}

				@Override
				public void afterTextChanged(Editable s) {
					if (pwdEdit.getText().toString().isEmpty()) {
						pwdDelete.setVisibility(View.GONE);
					} else {
						pwdDelete.setVisibility(View.VISIBLE);
					}
				}
			});
		}
		// These views are not null-checked, so both layouts must define these ids.
		showPwdText = findViewById(R.id.register_show_pwd);
		showPwdImage = (ImageView) findViewById(R.id.register_show_pwd_im);
		showPwdImage.setOnClickListener(this);
		countdownText = findViewById(R.id.register_countdown);
		countdownText.setOnClickListener(this);
		showPwdText.setOnClickListener(this);

		topLeftBtn.setOnClickListener(this);
		registerBtn.setOnClickListener(this);
		// The timer starts when the screen opens, since this screen is reached only after a code
		// was sent. This keeps resend disabled for the first 60 s.
		countDownTimer.start();

	}


	@Override
	public void onClick(View v) {
		int id = v.getId();
        if (id == R.id.top_left_btn) {
            finish();
        } else if (id == R.id.register_register) {
	        submitResetPwd();
            // Logged even when validation fails.
            SPIInstance.getStatisticsService().onEvent("activity_register_ok");
        } else if (id == R.id.register_show_pwd || id == R.id.register_show_pwd_im) {
            String pwd = pwdEdit.getText().toString();
            // An empty password ignores the toggle, so visibility only changes while there is
            // text.
            if (!"".equals(pwd)) {
                if (pwd != null && pwd.length() > 0) {
                    if (pwdVisible) {
						pwdVisible = false;
						// Example: the first tap turns pwdVisible from true to false and shows
						// plain text; a second tap hides it again.
						pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
						// 设置为可见
                    } else {
						pwdVisible = true;
						pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT
                                | InputType.TYPE_TEXT_VARIATION_PASSWORD);
						// 设置为隐藏--不可见
                    }
                    // The icon is selected exactly while the password is shown.
                    showPwdImage.setSelected(!pwdVisible);
                    // Puts the cursor back at the end of the text after the input type changes.
                    pwdEdit.setSelection(pwd.length());
                }
            }
        } else if (id == R.id.register_pwd_delete) {
            // Clearing the text fires afterTextChanged, which hides the delete icon.
            pwdEdit.setText("");
        } else if (id == R.id.register_countdown) {
            // This branch is reachable only when the label is enabled, that is after onFinish; it
            // follows the same captcha switch as the first step.
            if (AppConfigInstance.INSTANCE.getAppConfigData() != null && AppConfigInstance.INSTANCE.getAppConfigData().getCaptcha_switch() != null && AppConfigInstance.INSTANCE.getAppConfigData().getCaptcha_switch() == 1){
                SPIInstance.umengService.openUrl( ComposeBaseApplication.instance,  "https://h5.newsapp.example/app-captcha.html");
            }else {
                LoginUtil.requestSmsCode( this,  "2" ,phonenum,"","");
            }
        }
        CommonTools.onViewClicked(v);
	}

	/**
	 * 设置顶部标题
	 * 
	 * @param titleName 标题
	 */
	public void initTopBar(String titleName) {
		topLeftBtn = (ImageView) findViewById(R.id.top_left_btn);
		topTitleView = (TextView) findViewById(R.id.top_title_view);
		topTitleView.setText(titleName);
	}

	@SuppressLint("NewApi")
	public final void submitResetPwd() {
		// The password is encrypted before validation. The checks then run in order: code, empty
		// password, then length. Example: "abc12" has 5 characters and fails the length check.
		verCode = verCodeEdit.getText().toString();
        pwd = pwdEdit.getText().toString();
        encryptedPwd = RSAUtilsV2.encrypt(pwd);
		if (verCode == null || "".equals(verCode)) {
			MyToast.INSTANCE.show("请输入验证码...");
			verCodeEdit.requestFocus(); // 请求焦点
			verCodeEdit.startAnimation(shakeAnimation); // 震动
			return;
		}else if (pwd == null || "".equals(pwd)) {
            MyToast.INSTANCE.show("请输入密码...");
            pwdEdit.requestFocus(); // 请求焦点
            pwdEdit.startAnimation(shakeAnimation); // 震动
            return;
        }else if (pwd.length() < 6) {
            MyToast.INSTANCE.show("密码至少为6位...");
            pwdEdit.requestFocus(); // 请求焦点
            pwdEdit.startAnimation(shakeAnimation); // 震动
            return;
        }else {
			//非特殊地方使用加密处理过的字符串作为接口参数
			if (ComposeBaseApplication.isSpecialBuild || ComposeBaseApplication.instance.getResources().getBoolean(R.bool.isBenShiPin)){
				LoginUtil.findPassword(this, verCode, pwd, phonenum);
			}else {
				LoginUtil.findPassword(this, verCode, encryptedPwd, encryptedPhone);
			}
		}
	}

	@Subscribe
	public void onVerifyEvent(VerifyEvent event) {
		// Ignores an empty ticket; otherwise requests the code with the captcha ticket and
		// randStr.
		if(!TextUtils.isEmpty(event.ticket)){
			LoginUtil.requestSmsCode( this,  "2" ,phonenum,event.ticket,event.randStr);
		}
	}

	/**倒计时*/
	public CountDownTimer countDownTimer = new CountDownTimer(Long.valueOf("60")*1000, 1000) {
		@Override
		public void onTick(long millisUntilFinished) {
			// Disabling the label while counting blocks resend clicks.
			if (countdownText.isEnabled()){
				countdownText.setEnabled(false);
			}
			countdownText.setTextColor(getResources().getColor(R.color.font_red));
			countdownText.setText("("+millisUntilFinished/1000+"s)");
		}

		@Override
		public void onFinish() {
			if (!countdownText.isEnabled()){
				countdownText.setEnabled(true);
			}
			// Only the special build resets the colour to gray; other builds keep font_red with
			// the "重新获取" text.
			if (ComposeBaseApplication.isSpecialBuild){
				countdownText.setTextColor(getResources().getColor(R.color.gray));
			}
			countdownText.setText("重新获取");
		}
	};


	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops further ticks from touching views after destroy, then drops the reference.
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
		LoginUtil.release();
		unBindRxBus();
	}

	/**
	 * Success shows a toast and closes; on failure the user stays and can retry.
	 */
	public MvvmNetworkObserver resetPwdObserver = new MvvmNetworkObserver<UserFindPwdPackage>() {
		@Override
		public void onSuccess(UserFindPwdPackage userFindPwdPackage, boolean b) {
			LoginUtil.dismissLoading();
			MyToast.INSTANCE.show( "修改成功！");
			finish();
		}

		@Override
		public void onFailure(ResponseThrowable responseThrowable) {
			LoginUtil.dismissLoading();
			MyToast.INSTANCE.show( responseThrowable.getMessage());
		}
	};

	public MvvmNetworkObserver smsCodeObserver = new MvvmNetworkObserver<SMSCodePackage>() {
		@Override
		public void onSuccess(SMSCodePackage smsCodePackage, boolean b) {
			MyToast.INSTANCE.show( smsCodePackage.message);
			// Restarts the timer on both success and failure, so resend is disabled for another 60
			// s either way.
			countDownTimer.start();
			LoginUtil.dismissLoading();
		}

		@Override
		public void onFailure(ResponseThrowable responseThrowable) {
			MyToast.INSTANCE.show( responseThrowable.getMessage());
			countDownTimer.start();
			LoginUtil.dismissLoading();
		}
	};


}
