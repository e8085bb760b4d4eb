/*
 * Tracks whether the logged-in user has signed in today and publishes the result to Compose and to
 * RxBus listeners. load only sends the sign-status request when user growth is enabled and a user
 * is logged in, and it hands this model to a BaseObserver. The response lands in onSuccess or
 * onError, which update signState and always post TodaySignUpdateEvent(0). The object registers
 * itself on RxBus when first accessed, so each LoginEvent reloads the status and may award login
 * points.
 */
package cn.com.elrotor.mobile.common.basicdata.usergrow.todaysign

import android.widget.Toast

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.mobile.common.R
import cn.com.elrotor.mobile.common.api.UserGrowApiInterface
import cn.com.elrotor.mobile.common.api.beans.TodaySignResponseData
import cn.com.elrotor.mobile.common.basicdata.appinfo.AppInfoManager
import cn.com.elrotor.mobile.common.basicdata.usergrow.pointconfig.AppPointsInfo
import cn.com.elrotor.mobile.common.basicdata.usergrow.pointconfig.PointsApiUtil
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent
import cn.com.elrotor.mobile.common.services.loginutil.UpdateInfoEvent
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.TuiGuangApi

object TodaySign : MvvmBaseModel<TodaySignResponseData, TodaySignResponseData>(false, null, null) {
    @JvmField
    val instance = this
    /**
     * Compose state read by the UI; setSignState swaps the whole holder, so anything still holding
     * the previous MutableState stops seeing updates made here.
     */
    private var signState: MutableState<Boolean> = mutableStateOf<Boolean>(false)
    fun getSignState(): MutableState<Boolean> = signState
    fun setSignState(flag: MutableState<Boolean>) {
        signState = flag
    }

    override suspend fun load() {
        if ((AppInfoManager.isUserGrowEnabled()) &&
            (SharedPreferencesTools.isLogin())
        ) {
            val todaySignResponse = TuiGuangApi.getApiForRxJava(
                UserGrowApiInterface::class.java
            ).getTodaySign(
                "v2",
                SharedPreferencesTools.getUserInfo("oauth_token"),
                ComposeBaseApplication.instance!!.resources.getString(R.string.appid)
            )
            // Subscribing with this model as the observer's target is what routes the response
            // back into onSuccess or onError below.
            todaySignResponse.subscribe(
                BaseObserver(
                    null,
                    this@TodaySign
                )
            )
        }
    }

    override fun onSuccess(data: TodaySignResponseData, fromCache: Boolean) {
        // 处理登录过期的问题
        val result = data.data?.let { it.isSigned!! }
        signState.value = result ?: false
        // Code 20001 clears the stored user, notifies other listeners and posts LoginEvent(false);
        // because this object also subscribes to LoginEvent, that post leads back into
        // onLoginEvent and another refresh.
        if (data.code == 20001) {
            SharedPreferencesTools.clearUserInfo(ComposeBaseApplication.instance)
            RxBus.getDefault().post(UpdateInfoEvent(true))
            Toast.makeText(
                ComposeBaseApplication.instance,
                R.string.login_expired,
                Toast.LENGTH_LONG
            ).show()
            RxBus.getDefault().post(LoginEvent(false))
        }
        // Posted on every success, including the expired-login path, so listeners re-read
        // signState.
        RxBus.getDefault().post(TodaySignUpdateEvent(0))
    }

    override fun onError(e: ResponseThrowable) {
        e.printStackTrace()
        e.message!!
        // Any failure is shown as not signed.
        signState.value = false
        RxBus.getDefault().post(TodaySignUpdateEvent(0))
    }

    init {
        // Registering in init ties the LoginEvent subscription to the object's first use, since
        // Kotlin objects initialise lazily.
        RxBus.getDefault().register(this)
    }

    @Subscribe
    fun onLoginEvent(loginEvent: LoginEvent) {
        refresh()
        // Points for the rule ruleIdOne are added only on a login (not a logout), and only when
        // that rule is configured.
        if (loginEvent.isLogin) {
            if (AppPointsInfo.hasRule(AppPointsInfo.ruleIdOne)) {
                PointsApiUtil.addPoints(AppPointsInfo.ruleIdOne)
            }
        }
    }

}
