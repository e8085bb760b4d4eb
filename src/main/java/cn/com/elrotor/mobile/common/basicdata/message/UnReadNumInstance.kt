package cn.com.elrotor.mobile.common.basicdata.message

import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.common.R
import cn.com.elrotor.mobile.common.api.UnReadNumApiInterface
import cn.com.elrotor.mobile.common.api.beans.UnReadNumResponseData
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.rxbusevent.message.MessageRefreshEvent
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.TuiGuangApi

/**
 * 未读消息数：登录后才请求，取得后发 MessageRefreshEvent（带未读数）让消息入口刷新
 */
object UnReadNumInstance : MvvmBaseModel<UnReadNumResponseData, UnReadNumResponseData>(false, null, null, useCache = false) {
    @JvmField
    val instance = this

    var unReadNum = 0
        private set

    override suspend fun load() {
        if (SharedPreferencesTools.isLogin()) {
            TuiGuangApi.getApiForRxJava(UnReadNumApiInterface::class.java)
                .getUnReadNum(
                    "v2",
                    SharedPreferencesTools.getUserInfo("oauth_token"),
                    ComposeBaseApplication.instance!!.resources.getString(R.string.appid)
                )
                .subscribe(BaseObserver(null, this))
        } else {
            unReadNum = 0
        }
    }

    override fun onSuccess(t: UnReadNumResponseData, isFromCache: Boolean) {
        unReadNum = t.data?.num ?: 0
        RxBus.getDefault().post(MessageRefreshEvent(unReadNum))
    }

    override fun onFailure(e: ResponseThrowable) {
    }
}
