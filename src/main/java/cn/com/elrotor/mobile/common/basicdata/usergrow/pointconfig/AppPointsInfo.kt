/*
 * Loads the app's points configuration and uses it to award points. A successful load stores the
 * data, caches the first rules with ids 1 and 2, awards rule 1 when present and posts
 * PointsInfoUpdateEvent; a failure clears the data and posts the same event. The object registers
 * itself as PointsInterceptor's request callback, and onRequest matches each given request's url
 * and method against the rules' appUrl and appMethod, awarding the first rule that fits. The
 * lookup helpers all read pointsData, so until a load succeeds they return their defaults.
 */
package cn.com.elrotor.mobile.common.basicdata.usergrow.pointconfig

import android.text.TextUtils
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.composebase.network.interceptor.PointsInterceptor
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.common.R
import cn.com.elrotor.mobile.common.api.UserGrowApiInterface
import cn.com.elrotor.mobile.common.api.beans.AppPointsInfoResponseData
import cn.com.elrotor.mobile.common.basicdata.appinfo.AppInfoManager
import cn.com.elrotor.mobile.common.basicdata.usergrow.pointsinfo.PointsInfoUpdateEvent
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.TuiGuangApi
import okhttp3.Request

/**
 * 配置接口
 */
object AppPointsInfo : MvvmBaseModel<AppPointsInfoResponseData, AppPointsInfoResponseData>(
    useCache = false,
    cacheKey = "usergrow_app_points_info_pref_key",
    preset = null,
    isPaging = false,
), PointsInterceptor.RequestCallback {
    /**
     * Exposes the object itself as a field for Java callers.
     */
    @JvmField
    val instance = this
    /**
     * Rule ids are compared as strings against ruleId.toString(), so a numeric id 54 matches "54".
     */
    @JvmField
    val ruleIdOne = "1"
    @JvmField
    val ruleIdTwo = "2"
    @JvmField
    val ruleIdFive = "5"
    @JvmField
    val ruleIdFiftyFour = "54"
    @JvmField
    val ruleIdFiftyFive = "55"
    /**
     * Null until a load succeeds, and set back to null by a failure or a response without data.
     */
    var pointsData: AppPointsInfoResponseData.Data? = null
    var firstRule: AppPointsInfoResponseData.PointsRule? = null
    var secondRule: AppPointsInfoResponseData.PointsRule? = null

    init {
        // The callback is set only when this object is first accessed.
        PointsInterceptor.requestCallback = this
    }

    override suspend fun load() {
        // With points disabled, nothing is requested and no update event is posted.
        if (AppInfoManager.isPointsEnabled()) {
            TuiGuangApi.getApiForRxJava(UserGrowApiInterface::class.java)
                .getAppPointsInfo("v2", ComposeBaseApplication.instance!!.getResources().getString(R.string.appid)).subscribe(BaseObserver(null, this))
        }
    }

    override fun onFailure(e: ResponseThrowable) {
        e.printStackTrace()
        e.message!!
        // firstRule and secondRule keep their old values here, so getPointsText can still return
        // text after a failure.
        pointsData = null
        RxBus.getDefault().post(PointsInfoUpdateEvent(0))
    }

    // 获取积分名称，没有配置时默认为“积分”
    fun getPointsName(): String {
        if (pointsData != null) {
            if (pointsData?.pointsConfig != null) {
                return pointsData?.pointsConfig?.pointsName!!
            }
        }
        return "积分"
    }

    /**
     * Linear scan that skips null entries and returns on the first matching id.
     */
    fun hasRule(ruleId: String): Boolean {
        if (pointsData != null) {
            if (pointsData?.rules != null && pointsData?.rules!!.isNotEmpty()) {
                pointsData?.rules?.forEach {
                    if (it != null) {
                        if (it.ruleId != null && it.ruleId.toString() == ruleId) {
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * Returns the value of the first rule with this id; null means either no such rule or a rule
     * with a null value.
     */
    fun findRuleValue(ruleId: String): String? {
        if (pointsData != null) {
            if (pointsData?.rules != null && pointsData?.rules!!.isNotEmpty()) {
                pointsData?.rules?.forEach {
                    if (it != null) {
                        if (it.ruleId != null && it.ruleId.toString() == ruleId) {
                            return it.value
                        }
                    }
                }
            }
        }
        return null
    }

    override fun onSuccess(t: AppPointsInfoResponseData, isFromCache: Boolean) {
        val data = t.data
        if (data != null) {
            this.pointsData = data
            // The loop keeps the first entry with id 1 and the first with id 2, and stops once
            // both are found; a rule missing from this response is cleared.
            firstRule = null
            secondRule = null
            loop@ for (bean in data.rules) {
                if (bean != null) {
                    if (firstRule == null && bean.ruleId.toString().equals(ruleIdOne, ignoreCase = true)) {
                        firstRule = bean
                        if (secondRule != null) break@loop
                    }
                    if (secondRule == null && bean.ruleId.toString().equals(ruleIdTwo, ignoreCase = true)) {
                        secondRule = bean
                        if (firstRule != null) break@loop
                    }
                }
            }
            // Every successful response containing rule 1 calls addPoints for it again.
            if (hasRule(ruleIdOne)) {
                PointsApiUtil.addPoints(ruleIdOne)
            }
        } else {
            this.pointsData = null
        }
        // Posted with 0 whether or not the response carried data.
        RxBus.getDefault().post(PointsInfoUpdateEvent(0))
    }

    fun getPointsText(): String {
        if (firstRule != null) {
            // For example, a first rule with 10 points and no configured name gives "10积分".
            return firstRule?.points.toString() + (getPointsName())
        }
        return ""
    }

    // 自定义匹配规则，匹配到就去调积分接口
    override fun onRequest(request: Request?) {
        // Nothing happens for an empty url or before the configuration is loaded.
        val url = RequestUtil.getUrl(request)
        if (!TextUtils.isEmpty(url)) {
            if (pointsData != null) {
                if (pointsData?.rules != null && pointsData?.rules!!.isNotEmpty()) {
                    for (it in pointsData?.rules!!) {
                        if (it != null) {
                            if (!TextUtils.isEmpty(it!!.appUrl)) {
                                if (url!!.contains(it!!.appUrl)) {
                                    // url匹配后，接下来验证方法（get/post）
                                    if (!TextUtils.isEmpty(it.appMethod) && !it.appMethod.lowercase().contains(request?.method?.lowercase() ?: "get")) {
                                        // 如果接口有配置请求方式并且当前请求方式不匹配，就continue一下不用处理,后面再去匹配下个it
                                        continue
                                    }
                                    // The break means at most one rule is awarded per request, the
                                    // first in list order that matches.
                                    PointsApiUtil.addPoints(it.ruleId.toString(), RequestUtil.getRequestParams(request))
                                    break
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun isEnabled(): Boolean {
        // Follows the same switch that load checks.
        return AppInfoManager.isPointsEnabled()
    }

}
