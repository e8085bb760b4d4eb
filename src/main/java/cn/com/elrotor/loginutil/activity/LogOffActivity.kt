/*
 * Runs the account cancellation screen as a two-step ViewFlipper: the first page shows the
 * cancellation notice in a Compose web view with an agreement checkbox, and the next button,
 * enabled only while that box is checked, moves to a page with phone and SMS code inputs.
 * Requesting a code either opens a web captcha, whose result returns as a VerifyEvent over RxBus,
 * or calls LoginUtil.sendSmsCode directly. smsCodeObserver then starts the resend countdown, which
 * handler and countdownTask drive. Submitting validates the inputs and calls LoginUtil.logoff, and
 * logoffObserver clears stored user data, broadcasts the logged-out state and closes the screen.
 * onCreate builds views in init before binding RxBus, and onDestroy stops the countdown, releases
 * LoginUtil and unbinds RxBus.
 */
package cn.com.elrotor.loginutil.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.composebase.theme.AppTheme
import cn.com.elrotor.loginutil.LoginUtil
import cn.com.elrotor.loginutil.R
import cn.com.elrotor.loginutil.WindowFlagConfig
import cn.com.elrotor.loginutil.bean.SMSCodePackage
import cn.com.elrotor.loginutil.event.BandPhoneEvent
import cn.com.elrotor.loginutil.util.EditTextWatcherZh
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent
import cn.com.elrotor.mobile.common.rxbusevent.VerifyEvent
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.services.loginutil.UpdateInfoEvent
import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.common.utils.RSAUtilsV2
import cn.com.elrotor.mobile.common.utils.Tools
import cn.com.elrotor.mobile.common.views.MyClickableSpan
import cn.com.elrotor.mobile.common.webview.VocWebViewComposable
import cn.com.elrotor.mobile.common.webview.VocWebViewRefreshType

import com.umeng.socialize.UMShareAPI

/**
 * 用户注销界面
 */
class LogOffActivity : BaseSlideBackActivity(), View.OnClickListener {

    /**
     * Only the next button changes the displayed child, and only from child 0 to child 1, so
     * nothing in this class moves back to the first page.
     */
    private var viewFlipper: ViewFlipper? = null
    private var phoneInput: EditText? = null
    private var codeInput: EditText? = null
    private var nextButton: Button? = null
    private var logoffButton: Button? = null
    /**
     * Played on whichever input failed validation, right after that input is given focus.
     */
    private var shakeAnimation: Animation? = null
    /**
     * Acts as both the send-code button and the countdown display; it stays disabled while seconds
     * are counting down.
     */
    private var countdownView: TextView? = null

    private var backButton: ImageView? = null
    private var rightButton: ImageView? = null
    private var titleView: TextView? = null

    private var agreementCheckBox: CheckBox? = null
    /**
     * Account read from shared preferences during init.
     */
    private var savedAccount: String? = null

    private var pendingText: String? = null
    private var phoneNumber: String? = null
    private var phoneClearButton: ImageView? = null
    private var codeClearButton: ImageView? = null

    /**
     * Scene code passed to sendSmsCode: "1" from the register_countdown branch and "4" from the
     * logoff_countdown branch. It is kept in a field so onVerifyEvent reuses the value chosen
     * before the captcha page opened.
     */
    private var sceneType: String = "1"
    private var verifyCode: String? = ""
    /**
     * RSA ciphertext of the phone number, recomputed on every submit and sent only in the
     * encrypted branch.
     */
    private var encryptedPhone: String = ""
    /**
     * Created with the creating thread's Looper, so countdownTask runs on that thread and can
     * update views directly.
     */
    var handler = Handler()
    /**
     * Seconds left in the resend countdown; it holds 60 between countdowns because countdownTask
     * resets it when time runs out.
     */
    var countdownSeconds = 60

    /**
     * 初始化协议
     */
    private fun initAgreementText() {
        val view = findViewById<TextView>(R.id.tvAgreement)
        // 注销协议
        val agreementText = resources.getString(R.string.logoff_string)
        // Start of the bracketed title in the resource text; the clickable span begins here.
        val index = agreementText.indexOf("《注销协议》")
        val spannableString = SpannableString(agreementText)
        val myClickableSpan = MyClickableSpan("注销协议", "https://h5-cloud.example/static/app/delete_account_agreement.html?appid=${mContext.resources.getString(R.string.appid)}")
        val length = "注销协议".length
        // The title has 4 characters and the +2 adds the two brackets. If 《注销协议》 starts at index
        // 10, the span covers 10 until 16 (exclusive), which is all six characters.
        spannableString.setSpan(myClickableSpan, index, index + length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.text = spannableString
        // Without LinkMovementMethod the TextView would not pass taps on to the clickable span.
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Looks up views and attaches listeners. Each text watcher and clear button is wired only when
     * both the field and its clear button exist in the layout.
     */
    private fun init() {
        initTopBar()
        initAgreementText()
        viewFlipper = findViewById(R.id.vf_logoff)
        // These slide animations play when displayedChild changes in the next-button branch.
        viewFlipper!!.setInAnimation(this, R.anim.anim_right_in)
        viewFlipper!!.setOutAnimation(this, R.anim.anim_left_out)
        agreementCheckBox = findViewById(R.id.checkbox)
        val webView = findViewById<ComposeView>(R.id.webView)
        // Disposes the composition when the view tree's lifecycle, here this activity's, is
        // destroyed.
        webView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        webView.setContent {
            AppTheme {
                // Loads the notice page with the appid resource as a query parameter, with no
                // refresh and no loading indicator.
                VocWebViewComposable(
                    "https://h5-cloud.example/static/app/delete_account.html?appid=${mContext.resources.getString(R.string.appid)}",
                    refreshType = VocWebViewRefreshType.NONE,
                    showLoading = false
                )
            }
        }

        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake)
        phoneInput = findViewById(R.id.register_name)
        phoneClearButton = findViewById(R.id.register_name_delete)
        if (phoneInput != null && phoneClearButton != null) {
            phoneInput!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Shows the button as soon as text appears. afterTextChanged then sets the
                    // final state and hides the button once the field is empty again.
                    if (phoneInput!!.text.toString().isNotEmpty() && phoneClearButton!!.visibility == View.GONE) {
                        phoneClearButton!!.visibility = View.VISIBLE
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                    if (phoneInput!!.text.toString().isEmpty()) {
                        phoneClearButton!!.visibility = View.GONE
                    } else {
                        phoneClearButton!!.visibility = View.VISIBLE
                    }
                }
            })
        }

        nextButton = findViewById(R.id.next_btn)
        // Starts disabled. Only the checkbox listener enables it, so the input page cannot be
        // reached until the agreement is ticked.
        nextButton!!.isEnabled = false
        agreementCheckBox!!.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                nextButton!!.isEnabled = false
            } else {
                nextButton!!.isEnabled = true
            }
        }
        logoffButton = findViewById(R.id.logoff_btn)
        savedAccount = SharedPreferencesTools.getUserAccount(this)

        if (phoneInput != null) {
            // A second watcher on the same field; both run on every edit.
            phoneInput!!.addTextChangedListener(EditTextWatcherZh(null))
        }

        nextButton?.setOnClickListener(this)
        logoffButton?.setOnClickListener(this)

        codeInput = findViewById(R.id.register_ver_code)
        codeClearButton = findViewById(R.id.register_ver_code_delete)
        if (codeInput != null && codeClearButton != null) {
            codeInput!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (codeInput!!.text.toString().isNotEmpty() && codeClearButton!!.visibility == View.GONE) {
                        codeClearButton!!.visibility = View.VISIBLE
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                    if (codeInput!!.text.toString().isEmpty()) {
                        codeClearButton!!.visibility = View.GONE
                    } else {
                        codeClearButton!!.visibility = View.VISIBLE
                    }
                }
            })
        }

        phoneClearButton?.setOnClickListener(this)
        codeClearButton?.setOnClickListener(this)

        countdownView = findViewById(R.id.logoff_countdown)
        // A disabled view receives no clicks, so taps during the countdown do not send another
        // code.
        countdownView!!.setOnClickListener(this)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 10005) {
            if (resultCode != RESULT_OK) {
                getSharedPreferences("USERINFO", 0).edit().commit()
            }
        }
        // Hands every result, whatever its request code, on to UMShareAPI.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }


    //第一输入层--------start
    /**
     * @description 发送验证码后的倒计时
     */
    var countdownTask: Runnable = object : Runnable {
        // Trace: the first run changes 60 to 59, shows "(59s)" and reposts after 1000 ms. The run
        // that reaches 0 still shows "(0s)". The next run drops to -1, resets to 60, re-enables
        // the view and shows "重新获取" without reposting.
        override fun run() {
            countdownSeconds--
            if (countdownSeconds >= 0) {
                if (countdownView!!.isEnabled) {
                    countdownView!!.isEnabled = false
                }
                countdownView!!.text = "(${countdownSeconds}s)"
                handler.postDelayed(this, 1000)
            } else {
                countdownSeconds = 60
                if (!countdownView!!.isEnabled) {
                    countdownView!!.isEnabled = true
                }
                countdownView!!.text = "重新获取"
            }
        }
    }

    /**
     * 获取短信验证码的回调
     */
    @JvmField
    val smsCodeObserver: MvvmNetworkObserver<SMSCodePackage> = object : MvvmNetworkObserver<SMSCodePackage> {
        // Hides the loading indicator, shows the server's message and starts the countdown.
        override fun onSuccess(t: SMSCodePackage, isFromCache: Boolean) {
            LoginUtil.hideLoading()
            MyToast.show(t.message)
            handler.post(countdownTask)
        }

        override fun onError(throwable: ResponseThrowable) {
            MyToast.show(throwable.message)
            LoginUtil.hideLoading()
            // The countdown also starts after a failed request, so the send button is disabled for
            // the full period in either case.
            handler.post(countdownTask)
        }
    }
    //第一输入层--------end


    /**
     * 提交注销请求回调
     */
    @JvmField
    val logoffObserver: MvvmNetworkObserver<*> = object : MvvmNetworkObserver<VocBaseResponse> {
        override fun onSuccess(t: VocBaseResponse, isFromCache: Boolean) {
            // Any successful response ends the session locally and closes the screen.
            logoffAndExit()
        }

        override fun onError(throwable: ResponseThrowable) {
            LoginUtil.hideLoading()
            MyToast.show(throwable.message)
            // The error message is shown, and local login data and the screen are kept so the
            // request can be retried.
        }

        // User info is cleared before the events are posted, so it is already gone when
        // subscribers receive them. finish comes last, after the broadcasts.
        fun logoffAndExit() {
            LoginUtil.hideLoading()
            // 清除用户登录信息
            SharedPreferencesTools.clearUserInfo(this@LogOffActivity)
            // 发送登录状态改变通知
            RxBus.getDefault().post(LoginEvent(false))
            // 发送用户信息更新通知
            RxBus.getDefault().post(UpdateInfoEvent(true))
            // Records the cancellation with the analytics service before the screen closes.
            SPIInstance.getAnalyticsService().onEvent("activity_personal_center_logoff")
            finish()
        }
    }


    /**
     * 用户注销请求
     */
    @SuppressLint("NewApi")
    fun submitLogoff() {
        // Both fields are read when submit is pressed, so the phone number sent is the current
        // text, not the one used to request the code.
        verifyCode = codeInput!!.text.toString()
        phoneNumber = phoneInput!!.text.toString()
        //加密手机号
        encryptedPhone = RSAUtilsV2.encrypt(phoneNumber)
        // Checks run in this order: empty phone, then phone format, then empty code. Each failure
        // shows a toast, focuses and shakes the field, and stops without sending a request.
        if (phoneNumber!!.isNotEmpty()) {
            if (Tools.isMobileNumber(phoneNumber)) {
                // 验证码
                if (verifyCode!!.isNotEmpty()) {
                    // The plain phone number is sent when isSpecialBuild is set or the isBenShiPin
                    // resource is true; otherwise the ciphertext is sent. Application.instance
                    // must be non-null here.
                    if (ComposeBaseApplication.isSpecialBuild || ComposeBaseApplication.instance!!.resources.getBoolean(R.bool.isBenShiPin)) {
                        // 使用手机号明文注销
                        LoginUtil.logoff(this, verifyCode, phoneNumber)
                    } else {
                        // 使用手机号密文注销
                        LoginUtil.logoff(this, verifyCode, encryptedPhone)
                    }
                } else {
                    // 如果验证码框为空，进行提示以及输入框动画显示。
                    MyToast.show("请输入验证码...")
                    codeInput!!.requestFocus()
                    codeInput!!.startAnimation(shakeAnimation)
                }
            } else {
                // 如果手机号格式错误，进行提示以及输入框动画显示。
                MyToast.show("请输入正确的手机号...")
                phoneInput!!.requestFocus()
                phoneInput!!.startAnimation(shakeAnimation)
            }
        } else {
            // 如果手机号框为空，进行提示以及输入框动画显示。
            MyToast.show("请输入手机号...")
            phoneInput!!.requestFocus()
            phoneInput!!.startAnimation(shakeAnimation)
        }
    }


    /**
     * 初始化标题： 申请注销账号
     */
    fun initTopBar() {
        backButton = findViewById(R.id.top_left_btn)
        backButton!!.setOnClickListener(this)
        rightButton = findViewById(R.id.top_right_btn)
        // INVISIBLE keeps the button's space in the layout, so the title keeps its position.
        rightButton!!.visibility = View.INVISIBLE
        titleView = findViewById(R.id.top_title_view)
        titleView!!.text = "申请注销账号"
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.top_left_btn -> { // 返回按钮
                onBackPressed()
            }

            // Same flow as the logoff_countdown branch, but with scene "1".
            R.id.register_countdown -> { // 发送验证码
                phoneNumber = phoneInput!!.text.toString()
                if (phoneNumber!!.isNotEmpty()) {
                    if (Tools.isMobileNumber(phoneNumber)) {
                        sceneType = "1"
                        // When captcha_switch is 1, only the captcha page opens, and the SMS is
                        // sent later from onVerifyEvent. Any other value, or missing config, sends
                        // the code right away with an empty ticket and rand string.
                        if (AppConfigInstance.appConfigData?.captcha_switch == 1) {
                            SPIInstance.webService.openUrl(ComposeBaseApplication.instance, "https://h5-cloud.example/app-captcha.html")
                        } else {
                            LoginUtil.sendSmsCode(this, sceneType, phoneNumber, "", "")
                        }
                    } else {
                        MyToast.show("请输入正确的手机号...")
                        phoneInput!!.requestFocus()
                        phoneInput!!.startAnimation(shakeAnimation)
                    }
                } else {
                    MyToast.show("请输入手机号...")
                    phoneInput!!.requestFocus()
                    phoneInput!!.startAnimation(shakeAnimation)
                }
            }

            // 清空手机号输入框
            R.id.register_name_delete -> {
                if (phoneInput != null) {
                    phoneInput!!.setText("")
                    phoneClearButton!!.visibility = View.GONE
                }
            }

            // 清空验证码输入框
            R.id.register_ver_code_delete -> {
                if (phoneInput != null) {
                    codeInput!!.setText("")
                    codeClearButton!!.visibility = View.GONE
                }
            }

            // 下一步
            R.id.next_btn -> {
                // Advances only from the first page. Taps while the second page is shown do
                // nothing.
                if (viewFlipper!!.displayedChild == 0) {
                    viewFlipper!!.displayedChild = viewFlipper!!.displayedChild + 1
                }
            }

            // 发送短信
            R.id.logoff_countdown -> {
                phoneNumber = phoneInput!!.text.toString()
                if (!TextUtils.isEmpty(phoneNumber)) {
                    if (Tools.isMobileNumber(phoneNumber)) {
                        sceneType = "4"
                        if (AppConfigInstance.appConfigData?.captcha_switch == 1) {
                            SPIInstance.webService.openUrl(ComposeBaseApplication.instance, "https://h5-cloud.example/app-captcha.html")
                        } else {
                            LoginUtil.sendSmsCode(this, sceneType, phoneNumber, "", "")
                        }
                    } else {
                        MyToast.show("请输入正确的手机号...")
                        phoneInput!!.requestFocus()
                        phoneInput!!.startAnimation(shakeAnimation)
                    }
                } else {
                    MyToast.show("请输入手机号...")
                    phoneInput!!.requestFocus()
                    phoneInput!!.startAnimation(shakeAnimation)
                }
            }

            // 提交注销请求
            R.id.logoff_btn -> {
                submitLogoff()
            }
        }
        // 隐藏软键盘
        CommonTools.hideSoftInput(v)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window flags are applied before the content view is set.
        WindowFlagConfig.apply(this)
        setContentView(R.layout.logoff_activity)
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, this.findViewById(R.id.activiy_logoff_main))
        init()
        // Binding after init means the subscribed handlers run against views that are already
        // built.
        bindRxBus()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing pending runs stops countdownTask from touching views after the activity is
        // destroyed.
        handler.removeCallbacks(countdownTask)
        LoginUtil.release()
        unBindRxBus()
    }

    /**
     * 绑定手机完毕事件
     */
    @Subscribe
    fun onBandPhoneEvent(bandPhoneEvent: BandPhoneEvent) {
        // Only a successful bind closes the screen; a failure is ignored.
        if (bandPhoneEvent.success) {
            finish()
        }
    }


    /**
     * 登录成功事件
     */
    @Subscribe
    fun onLoginEvent(loginEvent: LoginEvent) {
        // Only a logged-in event closes the screen here. LoginEvent(false) from logoffAndExit does
        // not take this path; that method calls finish itself.
        if (loginEvent.isLogin) {
            finish()
        }
    }

    /**
     * 人机验证后的回调事件
     */
    @Subscribe
    fun onVerifyEvent(verifyEvent: VerifyEvent) {
        // An empty ticket sends nothing. Otherwise the code is sent with the captcha ticket and
        // randStr, using the sceneType and phoneNumber stored when the captcha was opened.
        if (!TextUtils.isEmpty(verifyEvent.ticket)) {
            LoginUtil.sendSmsCode(this, sceneType, phoneNumber, verifyEvent.ticket, verifyEvent.randStr)
        }
    }
}
