package cn.com.elrotor.mobile.common.basicdata.usergrow.pointsinfo

import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.common.R
import cn.com.elrotor.mobile.common.api.UserGrowApiInterface
import cn.com.elrotor.mobile.common.api.beans.UserPointsResponseData
import cn.com.elrotor.mobile.common.basicdata.appinfo.AppInfoManager
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.TuiGuangApi

/**
 * 登录用户的积分：积分开启且已登录时才请求，-1 表示还没有取得
 */
object UserPointsInfo : MvvmBaseModel<UserPointsResponseData, UserPointsResponseData>(false, null, null, useCache = false) {
    @JvmField
    val instance = this

    private var points = -1

    fun getPoints(): Int = points

    override suspend fun load() {
        if (AppInfoManager.isPointsEnabled() && SharedPreferencesTools.isLogin()) {
            TuiGuangApi.getApiForRxJava(UserGrowApiInterface::class.java)
                .getUserPoints(
                    "v2",
                    SharedPreferencesTools.getUserInfo("oauth_token"),
                    ComposeBaseApplication.instance!!.resources.getString(R.string.appid)
                )
                .subscribe(BaseObserver(null, this))
        }
    }

    override fun onSuccess(t: UserPointsResponseData, isFromCache: Boolean) {
        points = t.data?.points ?: -1
        RxBus.getDefault().post(PointsInfoUpdateEvent(2))
    }

    override fun onFailure(e: ResponseThrowable) {
        points = -1
        RxBus.getDefault().post(PointsInfoUpdateEvent(2))
    }
}
