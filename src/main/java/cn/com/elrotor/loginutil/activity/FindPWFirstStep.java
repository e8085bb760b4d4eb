/*
 * Collects and checks a phone number as the first step of password recovery, then asks the server
 * to send an SMS code to it. onCreate picks one of two layouts by build flag, registers on the
 * RxBus and wires the views in init, and one shared clickListener routes every tap. submitPhonenum
 * validates the number and the agreement box. It then either opens a captcha page or requests the
 * code directly. After a captcha, onVerifyEvent requests the code with the returned ticket. The
 * phonenum field links these steps: submitPhonenum sets it, and onVerifyEvent and smsCodeObserver
 * read it; on success the observer opens FindPWSecondStep with the number.
 */
package cn.com.elrotor.loginutil.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import cn.com.elrotor.composebase.rxbus.Subscribe;
import cn.com.elrotor.loginutil.LoginUtil;
import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.loginutil.WindowFlagConfig;
import cn.com.elrotor.loginutil.bean.SMSCodePackage;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance;
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.rxbusevent.VerifyEvent;
import cn.com.elrotor.mobile.common.services.SPIInstance;
import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.common.utils.KeyboardUtil;
import cn.com.elrotor.mobile.common.utils.Tools;

/**
 * 找回密碼界面首页界面
 */
public class FindPWFirstStep extends BaseSlideBackActivity {
	/**
	 * Passed to setResult as the result code in smsCodeObserver, not used here as a request code
	 * for a started activity.
	 */
	public static final int REQUEST_CODE = 10002;
	public ImageView topLeftBtn;
	public TextView topTitleView;
	public Button findPwBtn;
	/**
	 * Holds the last submitted number; onVerifyEvent and smsCodeObserver read it later, so
	 * submitPhonenum must have set it first.
	 */
	public String phonenum = "";
	public String verCode = "";
	public Animation shakeAnimation;// 控件震动动画
	public EditText phonenumEdit;// 手机号码
	public ImageView phonenumDelete;//手机号删除按钮
	public LinearLayout userAgreementLayout; //用户协议布局
	public ImageView userAgreementCheck; //用户协议和隐私政策选框
	public ImageButton toolbarImageButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WindowFlagConfig.apply( this);
		// Both layouts must contain find_pw_main, because each branch passes it to the status-bar
		// setup.
		if (ComposeBaseApplication.isSpecialBuild){
			setContentView(R.layout.xhn_find_pw_activity);
			ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, findViewById(R.id.find_pw_main));
		}else {
			setContentView(R.layout.xhncloud_find_pw_activity);
			ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, findViewById(R.id.find_pw_main));
		}
		// Registers this activity on the RxBus so the @Subscribe method onVerifyEvent can receive
		// events; onDestroy unregisters it.
		bindRxBus();
		// init looks up views, so it must run after setContentView.
		init();
	}
	
	
	/**
	 * 初始化控件
	 */
	private void init() {
		// Must come first: initTopBar assigns topLeftBtn, which the end of init dereferences to
		// attach the click listener.
		initTopBar("找回密码");
		shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
		findPwBtn = (Button) findViewById(R.id.find_pw_btn);
		
		//手机号删除按钮
		phonenumDelete = (ImageView) findViewById(R.id.phonenum_delete);
		
		/**手机号*/
		phonenumEdit = (EditText) findViewById(R.id.register_phonenum);
		if (phonenumEdit != null) {
			phonenumEdit.addTextChangedListener(new TextWatcher() {
				
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					// Only shows the delete icon here; afterTextChanged handles both showing and
					// hiding.
					if (!phonenumEdit.getText().toString().isEmpty()) {
						if (phonenumDelete.getVisibility() == View.GONE) {
							phonenumDelete.setVisibility(View.VISIBLE);
						}
					}
				}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count,
						int after) {
					
				}
				
				@Override
				public void afterTextChanged(Editable s) {
					// Example: deleting the last digit of "1" leaves "", so the icon is hidden;
					// typing any character shows it again.
					if (phonenumEdit.getText().toString().isEmpty()) {
						phonenumDelete.setVisibility(View.GONE);
					} else {
						phonenumDelete.setVisibility(View.VISIBLE);
					}
				}
			});
		}
		
		if (phonenumDelete != null) {
			phonenumDelete.setOnClickListener(clickListener);
		}
		
		//有关用户协议的控件
		userAgreementLayout = (LinearLayout) findViewById(R.id.user_agreement_layout);
		// Unlike phonenumEdit, these lookups are not null-checked, so the layout must define these
		// ids.
		userAgreementCheck = (ImageView) findViewById(R.id.user_agreement_im);
		userAgreementCheck.setOnClickListener(clickListener);
		findViewById(R.id.user_agreement).setOnClickListener(clickListener);
		findViewById(R.id.privacy_policy).setOnClickListener(clickListener);
		topLeftBtn.setOnClickListener(clickListener);
		findPwBtn.setOnClickListener(clickListener);

	}

	/**
	 * Dispatches by view id; CommonTools.onViewClicked runs after every branch, including the one
	 * that calls finish.
	 */
	public View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int viewId = v.getId();
			if (viewId == R.id.top_left_btn) {
				finish();
			} else if (viewId == R.id.find_pw_btn) {
				// The statistics event is logged even when validation fails, because
				// submitPhonenum only returns early without reporting back.
				submitPhonenum();
				SPIInstance.getStatisticsService().onEvent("activity_register_ok");
			} else if(viewId == R.id.phonenum_delete) {
				if (phonenumEdit != null) {
					phonenumEdit.setText("");
					phonenumDelete.setVisibility(View.GONE);
				}
			}else if(viewId == R.id.user_agreement_im){
				//用户协议和隐私政策选框
				if (userAgreementCheck.isSelected()) {
					userAgreementCheck.setSelected(false);
				}else {
					userAgreementCheck.setSelected(true);
				}
			}else  if(viewId == R.id.privacy_policy){
				// Both links are built from the appid resource plus a string resource and opened
				// through the shared URL service.
				SPIInstance.umengService.openUrl(ComposeBaseApplication.instance,  AppUrlBuilder.build(getResources(),R.string.appid,new StringBuilder().append(getString(R.string.xhn_privacy_policy))));
			}else    if(viewId == R.id.user_agreement){
				SPIInstance.umengService.openUrl(ComposeBaseApplication.instance,  AppUrlBuilder.build(getResources(),R.string.appid,new StringBuilder().append(getString(R.string.xhn_user_agreement_url))));
			}
			CommonTools.onViewClicked(v);
		}
	};

	@SuppressLint("NewApi")
	public final void submitPhonenum() {
		// Checks run in order: empty, phone format, agreement. The first failure shows a toast,
		// shakes the field and returns. Example: "12345" passes the empty check but stops at
		// isMobileNumber.
		phonenum = phonenumEdit.getText().toString();
		if (phonenum == null || "".equals(phonenum)) {
			MyToast.INSTANCE.show("请输入手机号...");
			phonenumEdit.requestFocus(); // 请求焦点
			phonenumEdit.startAnimation(shakeAnimation); // 震动
			return;
		} else if (!Tools.isMobileNumber(phonenum)) {
			MyToast.INSTANCE.show(this, "请输入正确的手机号...");
			phonenumEdit.requestFocus();
			phonenumEdit.startAnimation(shakeAnimation); // 震动
			return;
		}else if (!userAgreementCheck.isSelected()) {
			MyToast.INSTANCE.show("需要先同意《用户协议》和《隐私政策》");
			// The keyboard is hidden because the failure is on the agreement row, not the text
			// field.
			KeyboardUtil.hideSoftInput(this);
			userAgreementLayout.startAnimation(shakeAnimation); // 震动
			return;
		}

		/**开启验证码验证开关*/
		if (AppConfigInstance.INSTANCE.getAppConfigData() != null && AppConfigInstance.INSTANCE.getAppConfigData().getCaptcha_switch() != null && AppConfigInstance.INSTANCE.getAppConfigData().getCaptcha_switch() == 1){
			// The captcha result comes back as a VerifyEvent to onVerifyEvent, which then sends
			// the request.
			SPIInstance.umengService.openUrl( ComposeBaseApplication.instance,  "https://h5.newsapp.example/app-captcha.html");
		}else {
			LoginUtil.requestSmsCode( this,  "2" ,phonenum,"","");
		}
	}

	@Subscribe
	public void onVerifyEvent(VerifyEvent event) {
		// An event with an empty ticket is ignored, so no SMS request is sent.
		if(!TextUtils.isEmpty(event.ticket)){
			LoginUtil.requestSmsCode( this,  "2" ,phonenum,event.ticket,event.randStr);
		}
	}

	public void initTopBar(String titleName) {
		topLeftBtn = (ImageView) findViewById(R.id.top_left_btn);
		topTitleView = (TextView) findViewById(R.id.top_title_view);
		topTitleView.setText(titleName);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases LoginUtil and unsubscribes from the bus once the activity is gone.
		LoginUtil.release();
		unBindRxBus();
	}

	public MvvmNetworkObserver smsCodeObserver = new MvvmNetworkObserver<SMSCodePackage>() {
		@Override
		public void onSuccess(SMSCodePackage smsCodePackage, boolean b) {
			LoginUtil.dismissLoading();
			MyToast.INSTANCE.show(smsCodePackage.message);
			// The "phonenum" extra is what FindPWSecondStep reads in onCreate. The number is also
			// saved to preferences before this screen closes, so Back does not return here.
			Intent intent = new Intent(getBaseContext(), FindPWSecondStep.class);
			intent.putExtra("phonenum", phonenum);
			FindPWFirstStep.this.setResult(REQUEST_CODE, intent);
			SharedPreferencesTools.savePhoneNumber(FindPWFirstStep.this, phonenum);
			startActivity(intent);
			finish();
		}

		@Override
		public void onFailure(ResponseThrowable responseThrowable) {
			// On failure the user stays on this screen and can retry; only the loading state is
			// cleared.
			LoginUtil.dismissLoading();
			MyToast.INSTANCE.show(responseThrowable.getMessage());
		}
	};

}
