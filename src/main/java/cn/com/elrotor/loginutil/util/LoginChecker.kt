/*
 * Rechecks a stored login each time the app returns to the foreground, asking the login service
 * for user info with the current activity as context. A successful reply is ignored. A failure
 * carrying the expiry code wipes the saved user info, broadcasts a logged-out LoginEvent and an
 * UpdateInfoEvent over RxBus, then shows a confirm dialog that cannot be dismissed by touching
 * outside or pressing back.
 */
package cn.com.elrotor.loginutil.util

import android.content.Context

import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.composebase.foreground.ForegroundListener
import cn.com.elrotor.composebase.foreground.ForegroundManager
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.loginutil.bean.UserInfoPackage
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent
import cn.com.elrotor.mobile.common.services.loginutil.ILoginService
import cn.com.elrotor.mobile.common.services.loginutil.UpdateInfoEvent

import com.lxj.xpopup.XPopup

/**
 * 每次进入app时用来检查登录状态
 */
object LoginChecker : ForegroundListener {
    private val loginService = VocServiceLoader.load(ILoginService::class.java)

    /**
     * Runs once, on first access to the object, so foreground checks only begin after something
     * references LoginChecker.
     */
    init {
        //监听应用前后台切换时间
        ForegroundManager.addListener(this)
    }

    override fun isOneShot(): Boolean {
        return false
    }

    override fun onBackground() {
    }

    override fun onForeground() {
        checkLogin(ForegroundManager.getCurrentActivity()!!)
    }

    fun checkLogin(context: Context) {
        // No request is made when no login is stored, so logged-out users never see the expiry
        // dialog.
        if (SharedPreferencesTools.isLogin()) {
            loginService.requestUserInfo(context,object :
                MvvmNetworkObserver<UserInfoPackage?> {
                override fun onSuccess(t: UserInfoPackage?, isUseCache: Boolean) {

                }

                override fun onFailure(e: ResponseThrowable) {
                    // Other failure codes, such as network errors, leave the stored login in
                    // place.
                    if (20001 == e.code) { //20001登录过期
                        //清除用户信息
                        SharedPreferencesTools.clearUserInfo(context)
                        // 发送通知
                        RxBus.getDefault().post(LoginEvent(false))
                        RxBus.getDefault().post(UpdateInfoEvent(true))
                        // The error's message becomes the dialog body, and the popup is built on
                        // the same context that was passed to checkLogin.
                        val builder = XPopup.Builder(context)
                        val popupInfo = builder.popupInfo
                        popupInfo.isDestroyOnDismiss = true
                        popupInfo.isDismissOnTouchOutside = false
                        popupInfo.isDismissOnBackPressed = false
                        builder.asConfirm("提醒",e.message,null,"确定",null,null, true,0)
                            .show()

                    }
                }
            })
        }
    }
}
