/*
 * Requests a cloud payment link for the logged-in user and opens it in the app's web view.
 * getOrCreate lazily builds one shared instance and overwrites its promo code on every call, so
 * load always sends whichever code was set last. load checks the stored token and app id, shows a
 * loading activity tagged with loadingId, and hands this model to BaseObserver as its callback.
 * Whichever of onSuccess or onFailure runs then posts CloseLoadingActivityEvent with the same id,
 * so the loading screen it opened is closed.
 */
package cn.com.elrotor.mobile.common.basicdata.usergrow.cloudpayment

import android.text.TextUtils
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.foreground.ForegroundManager
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.R
import cn.com.elrotor.mobile.common.api.UserGrowApiInterface
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.rxbusevent.CloseLoadingActivityEvent
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.TuiGuangApi

class CloudPaymentModel() :
    MvvmBaseModel<CloudPaymentItem, CloudPaymentItem>(
        useCache = false,
        cacheKey = null,
        preset = null,
    ) {
    /**
     * The instance's hash code ties the showLoadingActivity call to the CloseLoadingActivityEvent
     * this model posts later.
     */
    private val loadingId = hashCode()
    private var promoCode: String? = null

    companion object {

        @Volatile
        private var instance: CloudPaymentModel? = null

        /**
         * 获取单例，并更新promoCode
         */
        @JvmStatic
        fun getOrCreate(promo: String?): CloudPaymentModel? {
            // Double-checked locking: the @Volatile field lets the unlocked check see a finished
            // instance, and the locked re-check stops two threads each building one.
            if (instance == null) {
                synchronized(CloudPaymentModel::class.java) {
                    if (instance == null) {
                        instance =
                            CloudPaymentModel()
                    }
                }
            }
            // The promo code is replaced on each call, including with null, so a later caller's
            // code wins.
            instance!!.promoCode = promo
            return instance
        }
    }

    /**
     * 已登录且appid不为空时，显示加载页并发起请求
     */
    override suspend fun load() {
        val _accessToken =
            SharedPreferencesTools.getString("oauth_token")
        val appId = ComposeBaseApplication.instance!!.getResources().getString(R.string.appid)
        // Returns with no loading screen and no callback when either value is missing.
        if (TextUtils.isEmpty(_accessToken) || TextUtils.isEmpty(appId)) {
            return
        }
        SPIInstance.commonService.showLoadingActivity(ForegroundManager.getCurrentActivity()!!, loadingId)
        TuiGuangApi.getApiForRxJava(UserGrowApiInterface::class.java)
            .getCloudPayment("v2", _accessToken, appId, promoCode).subscribe(BaseObserver(null, this))
    }

    override fun onFailure(e: ResponseThrowable) {
        // The loading screen is closed after the failure is reported to listeners.
        loadFail(e.message)
        RxBus.getDefault().post(CloseLoadingActivityEvent(loadingId))
    }

    override fun onSuccess(t: CloudPaymentItem, isFromCache: Boolean) {
        // Only code 1 with a non-empty url opens a page; any other code shows the server message
        // as a toast instead.
        if (t.code == 1) {
            if (!TextUtils.isEmpty(t.data?.url)) {
                // 跳转到返回的链接
                SPIInstance.webViewService.openUrl(ComposeBaseApplication.instance, t.data?.url)
            }
        } else {
            MyToast.show(ComposeBaseApplication.instance, t.message)
        }
        // Listeners are told the result whether or not a page was opened.
        notifyResultToListener(t, t, isFromCache)
        RxBus.getDefault().post(CloseLoadingActivityEvent(loadingId))
    }
}
