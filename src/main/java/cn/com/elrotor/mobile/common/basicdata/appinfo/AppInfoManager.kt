package cn.com.elrotor.mobile.common.basicdata.appinfo

import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.common.R
import cn.com.elrotor.mobile.common.api.UserGrowApiInterface
import cn.com.elrotor.mobile.common.basicdata.usergrow.pointconfig.AppPointsInfo
import cn.com.elrotor.mobile.common.basicdata.usergrow.todaysign.TodaySign
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.TuiGuangApi

/**
 * 应用信息单例：积分与用户成长开关，未取得应用信息时均为关闭。
 * 启动时（第一次用到时）请求；取得后加载积分配置和今日签到
 */
object AppInfoManager : MvvmBaseModel<AppInfoBean, AppInfoBean>(false, null, null, useCache = false) {
    @JvmField
    val instance = this

    @JvmField
    var appInfo: AppInfoBean.DataBean? = null

    @JvmStatic
    fun getAppInfo(): AppInfoBean.DataBean? = appInfo

    @JvmStatic
    fun isPointsEnabled(): Boolean = appInfo?.points == 1

    @JvmStatic
    fun isPointsOpen(): Boolean = isPointsEnabled()

    @JvmStatic
    fun getState(): Boolean = isPointsEnabled()

    @JvmStatic
    fun isUserGrowEnabled(): Boolean = appInfo?.userGrow == 1

    init {
        refresh()
    }

    override suspend fun load() {
        TuiGuangApi.getApiForRxJava(UserGrowApiInterface::class.java)
            .getAppInfo("v2", ComposeBaseApplication.instance!!.resources.getString(R.string.appid))
            .subscribe(BaseObserver(null, this))
    }

    override fun onSuccess(t: AppInfoBean, isFromCache: Boolean) {
        appInfo = t.data
        AppPointsInfo.refresh()
        TodaySign.refresh()
    }

    override fun onFailure(e: ResponseThrowable) {
        appInfo = null
    }
}
