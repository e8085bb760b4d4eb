package cn.com.elrotor.mobile.common.basicdata.appinfo

/**
 * 应用信息单例：积分与用户成长开关，未取得应用信息时均为关闭
 */
object AppInfoManager {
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
}
