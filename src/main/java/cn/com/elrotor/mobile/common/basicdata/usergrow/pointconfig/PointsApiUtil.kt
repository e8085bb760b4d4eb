package cn.com.elrotor.mobile.common.basicdata.usergrow.pointconfig

import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.common.R
import cn.com.elrotor.mobile.common.api.UserGrowApiInterface
import cn.com.elrotor.mobile.common.basicdata.usergrow.pointsinfo.PointsInfoUpdateEvent
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.TuiGuangApi

/**
 * Awards points of the points rules (AppPointsInfo) to the logged-in user.
 */
object PointsApiUtil {
    /**
     * Asks the server to award rule ruleId (for the news item classId/newsId, with the params of
     * the request that earned it); nothing without a login. A success posts PointsInfoUpdateEvent(1).
     */
    @JvmStatic
    @JvmOverloads
    fun addPoints(ruleId: String, params: Map<String, String>? = null, classId: String? = null, newsId: String? = null) {
        if (!SharedPreferencesTools.isLogin()) return
        TuiGuangApi.getApiForRxJava(UserGrowApiInterface::class.java)
            .addPoints(
                "v2",
                SharedPreferencesTools.getUserInfo("oauth_token"),
                ComposeBaseApplication.instance!!.resources.getString(R.string.appid),
                ruleId,
                classId,
                newsId,
                params ?: emptyMap(),
            )
            .subscribe(BaseObserver(null, object : MvvmNetworkObserver<VocBaseResponse> {
                override fun onSuccess(t: VocBaseResponse, isFromCache: Boolean) {
                    RxBus.getDefault().post(PointsInfoUpdateEvent(1))
                }
            }))
    }

    /** Awards rule ruleId when the points config holds it. */
    @JvmStatic
    @JvmOverloads
    fun executeRule(ruleId: String, classId: String? = null, newsId: String? = null) {
        if (AppPointsInfo.hasRule(ruleId)) {
            addPoints(ruleId, null, classId, newsId)
        }
    }
}
