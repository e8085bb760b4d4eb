/*
 * Drives the account screens end to end under Robolectric through the AppDriver rule: login,
 * password reset and change, registration, phone binding, unlinking a social account, account
 * deletion, and the settings screen. Most tests enter through openLogin or loggedIn. These wait
 * for the app config, then start the login screen through SPIInstance.loginService. The other
 * tests start their screen with an Intent. Fields are filled by setText on views found by id, and
 * buttons are pressed with performClick followed by driver.idle. Outcomes are read from
 * SharedPreferencesTools, the latest ShadowToast text and the request paths in
 * driver.server.requests. SMS codes come from smsCodes, keyed by phone number, so each test waits
 * for a code before typing it.
 */
package com.evnedor.xsn

import android.text.InputType
import android.widget.EditText
import cn.com.elrotor.loginutil.R
import cn.com.elrotor.loginutil.activity.FindPWFirstStep
import cn.com.elrotor.loginutil.activity.FindPWSecondStep
import cn.com.elrotor.loginutil.activity.LoginActivity
import cn.com.elrotor.loginutil.activity.BandlePhone
import cn.com.elrotor.loginutil.activity.LogOffActivity
import cn.com.elrotor.loginutil.activity.PasswordModifyActivity
import cn.com.elrotor.loginutil.activity.RegisterActivity
import cn.com.elrotor.loginutil.activity.RelationThirdLoginActivity
import cn.com.elrotor.loginutil.setting.AppCacheManager
import cn.com.elrotor.loginutil.setting.AutoPlaySettingActivity
import cn.com.elrotor.loginutil.setting.NewSettingActivity
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.utils.RSAUtilsV2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import android.text.format.Formatter
import java.io.File
import standin.smsCodes

/** Logging in with the stand-in's stored users (stubs/server/data/users.json). */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * JUnit 4 builds a new test instance, and so a new AppDriver, for each test method. The get:
     * target puts the Rule annotation on the property's public getter, which is where JUnit looks
     * for it.
     */
    @get:Rule
    val driver = AppDriver()

    /** The login screen, opened as the other modules open it: through the login service. */
    private fun openLogin(): LoginActivity {
        // Every later step reads driver.activity, so the app must be started before anything else.
        driver.start()
        // the app config (its captcha switch, off in the stand-in's) is in before the account screens are used
        driver.waitFor(30_000) { AppConfigInstance.appConfigData != null }
        // The login screen is started from whatever activity is on top, and idle lets it come up.
        // If something else is on top afterwards, the cast below throws ClassCastException and the
        // test fails there.
        SPIInstance.loginService.startLogin(driver.activity)
        driver.idle()
        return driver.activity as LoginActivity
    }

    /**
     * Sets the text directly instead of typing it, so no keyboard or input events are involved.
     * The click runs the screen's own checks synchronously, and idle then lets posted work and
     * dialogs run before the caller asserts.
     */
    private fun typeAndLogIn(login: LoginActivity, user: String, password: String) {
        login.findViewById<EditText>(R.id.login_username).setText(user)
        login.findViewById<EditText>(R.id.login_password).setText(password)
        // the title says 登录 too: press the button itself
        login.findViewById<android.view.View>(R.id.login).performClick()
        driver.idle()
    }

    @Test
    fun aStoredUserLogsInAfterAgreeingToTheTerms() {
        // The terms checkbox is left unticked here, unlike in the other login tests, so the
        // reminder dialog appears before any request is sent.
        val login = openLogin()
        typeAndLogIn(login, "13800138000", "Xw123456")
        // the terms were not ticked: the reminder asks first, agreeing goes on with the login
        driver.tap("同意并继续")
        // The wait ends as soon as the login flag is set. The assertion after it repeats the
        // check, so a failure is reported here whatever waitFor does when its limit runs out.
        driver.waitFor(30_000) { SharedPreferencesTools.isLogin() }
        assertTrue(SharedPreferencesTools.isLogin())
        assertEquals("湘江边的读者", SharedPreferencesTools.getUserInfo("nickname"))
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
        // A successful login closes the login screen. isFinishing is already true even while the
        // activity is still being torn down.
        assertTrue(login.isFinishing)
        // Requests are kept as path strings, so the login request is matched by its ending and not
        // by the full URL.
        assertTrue(driver.server.requests.any { it.endsWith("user/login") })
    }

    @Test
    fun aWrongPasswordIsRefused() {
        val login = openLogin()
        // Ticking the terms image beforehand skips the reminder, so the click goes straight to the
        // request.
        login.agreementImage.isSelected = true
        typeAndLogIn(login, "13800138000", "wrong-pass")
        driver.waitFor(30_000) { ShadowToast.getTextOfLatestToast() == "密码错误" }
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast())
        assertFalse(SharedPreferencesTools.isLogin())
        // A refused login leaves the flag unset and keeps the screen open for another try.
        assertFalse(login.isFinishing)
    }

    @Test
    fun anEmptyPasswordAsksForOneWithoutARequest() {
        val login = openLogin()
        typeAndLogIn(login, "13800138000", "")
        // There is no wait here. The empty-password check runs inside the click before any network
        // call, so its toast is already the latest one after idle.
        assertEquals("请输入密码...", ShadowToast.getTextOfLatestToast())
        assertFalse(driver.server.requests.any { it.endsWith("user/login") })
    }

    /**
     * Looks the field up on whichever activity is on top at the time of the call. The same id can
     * therefore reach different screens as the flow moves on, and a missing id fails with a
     * NullPointerException.
     */
    private fun text(id: Int, value: String) = driver.activity.findViewById<EditText>(id).setText(value)

    private fun press(id: Int) {
        driver.activity.findViewById<android.view.View>(id).performClick()
        driver.idle()
    }

    @Test
    fun aForgottenPasswordIsResetWithTheSmsCode() {
        openLogin()
        driver.tap("忘记密码")
        // Tapping 忘记密码 on the login screen is expected to put FindPWFirstStep on top. The cast
        // fails the test otherwise.
        val first = driver.activity as FindPWFirstStep
        text(R.id.register_phonenum, "13800138000")
        // The agreement must be selected on the first step too, or its button does not go on to
        // the second step.
        first.userAgreementCheck.isSelected = true
        press(R.id.find_pw_btn)
        driver.waitFor(30_000) { driver.activity is FindPWSecondStep }
        // By this point the second step is showing, so a code has already been sent for the
        // number. The !! fails the test if none is recorded.
        val code = smsCodes["13800138000"]!!
        text(R.id.register_ver_code, code)
        text(R.id.register_pwd, "Xw888888")
        press(R.id.register_register)
        driver.waitFor(30_000) { ShadowToast.getTextOfLatestToast() == "修改成功！" }
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast())
        // back on the login screen: the old password no longer works, the new one does
        val login = driver.activity as LoginActivity
        // Once the reset has succeeded, the flow is back on the login screen. The terms are ticked
        // once and stay ticked for both attempts below.
        login.agreementImage.isSelected = true
        typeAndLogIn(login, "13800138000", "Xw123456")
        // Waiting for the refusal of the old password first also makes sure that toast cannot
        // overwrite the state checked after the second login.
        driver.waitFor(30_000) { ShadowToast.getTextOfLatestToast() == "密码错误" }
        typeAndLogIn(login, "13800138000", "Xw888888")
        driver.waitFor(30_000) { SharedPreferencesTools.isLogin() }
        assertTrue(SharedPreferencesTools.isLogin())
    }

    @Test
    fun aNewNumberRegistersAndIsLoggedIn() {
        openLogin()
        driver.tap("注册账号")
        val register = driver.activity as RegisterActivity
        // The agreement is ticked before the code is requested, because the countdown button takes
        // it into account.
        register.agreementCheck.isSelected = true
        text(R.id.register_name, "13700001111")
        press(R.id.register_countdown)
        driver.waitFor(30_000) { smsCodes.containsKey("13700001111") }
        // Waiting for the code-sent toast puts it before the registration toast. The later
        // assertion on 注册成功 would otherwise race with it.
        driver.waitFor(30_000) { ShadowToast.getTextOfLatestToast() == "验证码已发送" }
        register.findViewById<EditText>(R.id.register_ver_code).setText(smsCodes["13700001111"]!!)
        register.findViewById<EditText>(R.id.register_pwd).setText("Abc12345")
        register.findViewById<android.view.View>(R.id.register_register).performClick()
        driver.idle()
        driver.waitFor(30_000) { SharedPreferencesTools.isLogin() }
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast())
        // Registration stores the new user's profile, including the number that was typed.
        assertEquals("13700001111", SharedPreferencesTools.getUserInfo("mobile"))
    }

    @Test
    fun aWrongSmsCodeDoesNotRegister() {
        openLogin()
        driver.tap("注册账号")
        val register = driver.activity as RegisterActivity
        register.agreementCheck.isSelected = true
        text(R.id.register_name, "13700002222")
        press(R.id.register_countdown)
        driver.waitFor(30_000) { smsCodes.containsKey("13700002222") }
        // Picks a code that cannot be the one sent. If the recorded code is 000000, takeIf returns
        // null and the elvis gives 111111; otherwise 000000 is used.
        register.findViewById<EditText>(R.id.register_ver_code).setText("000000".takeIf { it != smsCodes["13700002222"] } ?: "111111")
        register.findViewById<EditText>(R.id.register_pwd).setText("Abc12345")
        register.findViewById<android.view.View>(R.id.register_register).performClick()
        driver.idle()
        driver.waitFor(30_000) { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        // A refused code registers no one and leaves the app logged out.
        assertFalse(SharedPreferencesTools.isLogin())
    }

    @Test
    fun credentialsLeaveTheAppEncrypted() {
        // Calls the encryption helper directly, with no screen or driver involved.
        val sealed = RSAUtilsV2.encrypt("Xw123456")
        assertNotEquals("Xw123456", sealed)
        // PKCS#1 padding is random: the same text seals differently each time
        assertNotEquals(sealed, RSAUtilsV2.encrypt("Xw123456"))
    }

    /** Logs the stored user in through the login screen, and comes back to the screen below it. */
    private fun loggedIn(user: String = "13800138000", password: String = "Xw123456") {
        val login = openLogin()
        login.agreementImage.isSelected = true
        typeAndLogIn(login, user, password)
        driver.waitFor(30_000) { SharedPreferencesTools.isLogin() }
        // Login success alone is not enough. The login screen must also have left the top, so that
        // the next screen is started from the one below it.
        driver.waitFor(10_000) { driver.activity !is LoginActivity }
    }

    @Test
    fun aLoggedInUserChangesThePassword() {
        loggedIn()
        // The password screen is started from the screen that was under the login screen.
        SPIInstance.loginService.startPasswordReset(driver.activity)
        driver.idle()
        assertTrue(driver.activity is PasswordModifyActivity)
        text(R.id.activity_pwd_modify_old_et, "Xw123456")
        text(R.id.activity_pwd_modify_new1_et, "Xw123456")
        // The confirmation field is still empty here. The same-as-current check comes first and is
        // enough to stop the request.
        press(R.id.activity_pwd_modify_ok_btn)
        // the same password again is refused before any request
        assertEquals("新密码不能与当前密码相同", ShadowToast.getTextOfLatestToast())
        // No request for user/modifyPassword has gone out, so the check is made on the device.
        assertFalse(driver.server.requests.any { it.endsWith("user/modifyPassword") })
        // so is a confirmation that differs from the new password
        text(R.id.activity_pwd_modify_new1_et, "Xw777777")
        text(R.id.activity_pwd_modify_new2_et, "Xw777778")
        press(R.id.activity_pwd_modify_ok_btn)
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast())
        assertFalse(driver.server.requests.any { it.endsWith("user/modifyPassword") })
        // Makes the confirmation match the new password, which differs from the current one, so
        // the next press passes both checks.
        text(R.id.activity_pwd_modify_new2_et, "Xw777777")
        // 显示密码 shows the typed passwords at the first tap
        press(R.id.tv_show_pwd)
        // Masking inputType with TYPE_MASK_VARIATION (0xff0) keeps only the variation bits. A
        // hidden text password, 0x81, masks to 0x80; once 显示密码 is tapped the field reads 0x91,
        // which masks to 0x90, TYPE_TEXT_VARIATION_VISIBLE_PASSWORD.
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, driver.activity.findViewById<EditText>(R.id.activity_pwd_modify_new1_et).inputType and InputType.TYPE_MASK_VARIATION)
        press(R.id.activity_pwd_modify_ok_btn)
        driver.waitFor(30_000) { ShadowToast.getTextOfLatestToast() == "密码修改成功" }
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aThirdPartyAccountBindsAPhoneAndLogsIn() {
        // No login happens here. The binding screen is started straight after the config has
        // arrived, so the user is logged out until the bind succeeds.
        driver.start()
        driver.waitFor(30_000) { AppConfigInstance.appConfigData != null }
        // what a WeChat sign-in hands over when its account has no phone yet
        driver.activity.startActivity(android.content.Intent(driver.activity, BandlePhone::class.java)
            .putExtra("uid", "wx-o9Kd31aZ").putExtra("screen_name", "湘水微信友").putExtra("profile_image_url", "http://127.0.0.1/none.png")
            .putExtra("logintype", "3").putExtra("openid", "wx-o9Kd31aZ").putExtra("unionid", "un-o9Kd31aZ"))
        driver.idle()
        val bind = driver.activity as BandlePhone
        // The screen shows its bind title when it is opened with these extras.
        assertTrue(driver.texts().contains("绑定手机"))
        bind.agreementCheck.isSelected = true
        text(R.id.register_phonenum, "13600001234")
        press(R.id.register_countdown)
        // Waits for the code request to be sent, idles so its answer can be handled, then waits
        // for the code to be recorded.
        driver.waitFor(30_000) { driver.server.requests.any { it.endsWith("user/verifyMobile") } }
        driver.idle()
        driver.waitFor(30_000) { smsCodes.containsKey("13600001234") }
        // the code's answer has come too: its toast would otherwise follow the bind's
        driver.waitFor(30_000) { ShadowToast.getTextOfLatestToast() == "验证码已发送" }
        bind.findViewById<EditText>(R.id.register_ver_code).setText(smsCodes["13600001234"]!!)
        bind.findViewById<android.view.View>(R.id.bind_btn).performClick()
        driver.idle()
        // The bind itself is what logs the user in. The profile then carries the screen_name extra
        // as its nickname.
        driver.waitFor(30_000) { SharedPreferencesTools.isLogin() }
        // a new number: a new user under the WeChat name, logged in
        assertEquals("湘水微信友", SharedPreferencesTools.getUserInfo("nickname"))
        // A number with no account goes through user/registerWithSocial, so a new user is created
        // for it.
        assertTrue(driver.server.requests.any { it.endsWith("user/registerWithSocial") })
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aLoggedInReaderBindsANewNumberToTheirOwnAccount() {
        loggedIn()
        SPIInstance.loginService.startAccountCenter(driver.activity)
        driver.idle()
        // The account center offers 绑定手机. The tap is expected to open BandlePhone, and the cast
        // fails the test otherwise.
        driver.tap("绑定手机")
        val bind = driver.activity as BandlePhone
        bind.agreementCheck.isSelected = true
        text(R.id.register_phonenum, "13600005678")
        press(R.id.register_countdown)
        driver.waitFor(30_000) { driver.server.requests.any { it.endsWith("user/verifyMobile") } }
        driver.idle()
        driver.waitFor(30_000) { smsCodes.containsKey("13600005678") }
        bind.findViewById<EditText>(R.id.register_ver_code).setText(smsCodes["13600005678"]!!)
        bind.findViewById<android.view.View>(R.id.bind_btn).performClick()
        driver.idle()
        // The user is already logged in, so the wait is on the stored mobile changing rather than
        // on the login flag.
        driver.waitFor(30_000) { SharedPreferencesTools.getUserInfo("mobile") == "13600005678" }
        // the number is the reader's own account's (uid 10001) now, not a new user's
        assertEquals("10001", SharedPreferencesTools.getUserInfo("uid"))
        assertEquals("13600005678", SharedPreferencesTools.getUserInfo("mobile"))
    }

    @Test
    fun aLinkedQqAccountIsUnlinkedAndLinkingNeedsTheApp() {
        loggedIn()
        SPIInstance.loginService.startAccountSafe(driver.activity)
        driver.idle()
        val safe = driver.activity as RelationThirdLoginActivity
        // The account loaded by loggedIn has QQ linked and nothing else. The status text is filled
        // in after a response, hence the wait.
        driver.waitFor(30_000) { safe.qqStatus.text == "已绑定，点击解绑" }
        assertEquals("未绑定", safe.wechatStatus.text.toString())
        // WeChat is not installed: the sign-in stand-in reports the failure, nothing is linked
        driver.tap("微信")
        assertTrue(ShadowToast.getTextOfLatestToast().contains("未安装"))
        // The attempt to link fails on the device, so no request for user/socialLogin is sent.
        assertFalse(driver.server.requests.any { it.endsWith("user/socialLogin") })
        driver.tap("QQ")
        // Unlinking asks for confirmation first. 继续 sends it, and the status goes back to 未绑定.
        driver.tap("继续")
        driver.waitFor(30_000) { safe.qqStatus.text == "未绑定" }
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theAccountIsDeletedWithTheSmsCodeOfItsNumber() {
        loggedIn()
        // The deletion screen is started with an explicit Intent from the screen left on top by
        // loggedIn.
        driver.activity.startActivity(android.content.Intent(driver.activity, LogOffActivity::class.java))
        driver.idle()
        val logoff = driver.activity as LogOffActivity
        // 下一步 waits for the terms to be agreed
        press(R.id.checkbox)
        press(R.id.next_btn)
        // The number entered must be the logged-in account's own, because the code is recorded
        // under it.
        text(R.id.register_name, "13800138000")
        press(R.id.logoff_countdown)
        driver.waitFor(30_000) { smsCodes.containsKey("13800138000") }
        // a refused request keeps the account, the login and this page, to try again
        text(R.id.register_ver_code, "000000")
        press(R.id.logoff_btn)
        driver.waitFor(30_000) { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertFalse(logoff.isFinishing)
        assertTrue(SharedPreferencesTools.isLogin())
        text(R.id.register_ver_code, smsCodes["13800138000"]!!)
        press(R.id.logoff_btn)
        // After a correct code the page closes itself and the login flag is cleared.
        driver.waitFor(30_000) { logoff.isFinishing }
        assertFalse(SharedPreferencesTools.isLogin())
        // the account is gone: its password no longer logs in
        val login = openLogin()
        login.agreementImage.isSelected = true
        typeAndLogIn(login, "13800138000", "Xw123456")
        // The server now answers 账号不存在 for the deleted number.
        driver.waitFor(30_000) { ShadowToast.getTextOfLatestToast() == "账号不存在" }
    }

    @Test
    fun settingsChangeAutoPlayAndLogOut() {
        loggedIn()
        driver.activity.startActivity(android.content.Intent(driver.activity, NewSettingActivity::class.java))
        driver.idle()
        assertTrue(driver.activity is NewSettingActivity)
        val texts = driver.texts()
        // The item name is passed as the assertion message, so a failure names the missing
        // setting.
        for (item in listOf("清空缓存", "正文字号", "视频自动播放", "退出登录")) assertTrue(item, texts.contains(item))
        driver.tap("视频自动播放")
        assertTrue(driver.activity is AutoPlaySettingActivity)
        // Picking 关闭 on the auto-play screen stores 2 through SharedPreferencesTools. The next
        // line checks that stored value.
        driver.tap("关闭")
        assertEquals("2", SharedPreferencesTools.getAutoPlaySetting())
        driver.back()
        driver.tap("退出登录")
        // Logging out needs both the request to user/logout and the cleared login flag.
        driver.waitFor(30_000) { driver.server.requests.any { it.endsWith("user/logout") } && !SharedPreferencesTools.isLogin() }
        assertEquals("退出登录...", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theCacheIsClearedOnlyWhenConfirmed() {
        // No login is needed. The settings screen is started directly once the app is running.
        driver.start()
        val app = driver.activity.applicationContext
        // Writes a 40,000-byte file under the cache directory. mkdirs creates the pictures folder
        // first, and the !! holds because a file inside a folder always has a parent.
        val cached = File(app.cacheDir, "pictures/cover.jpg").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(40_000)) }
        driver.activity.startActivity(android.content.Intent(driver.activity, NewSettingActivity::class.java))
        driver.idle()
        // the setting shows the size of what is cached
        assertTrue(driver.texts().toString(), driver.texts().contains(Formatter.formatFileSize(app, AppCacheManager.getCacheSize(app))))
        driver.tap("清空缓存")
        assertTrue(driver.texts().contains("您确定删除所有的缓存吗?"))
        driver.tap("取消")
        // Cancelling the dialog leaves the cached file in place.
        assertTrue(cached.exists())
        // tap returns the driver, so 确定 is pressed on the dialog that 清空缓存 opens.
        driver.tap("清空缓存").tap("确定")
        // the size is shown again once the wait dialog is gone
        driver.waitFor { !cached.exists() && !driver.texts().contains("请稍候...") }
        assertFalse(cached.exists())
        // After clearing, the label is compared with the size as it is now, not with the size
        // before clearing.
        assertTrue(driver.texts().toString(), driver.texts().contains(Formatter.formatFileSize(app, AppCacheManager.getCacheSize(app))))
    }
}
