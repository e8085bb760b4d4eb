/*
 * Answers app feature checks from AppInfoManager's switches: play-time rewards and points tasks
 * both follow the points switch, user growth its own; exit does nothing.
 */
package cn.com.elrotor.mobile.wxhn.application

import cn.com.elrotor.mobile.common.basicdata.appinfo.AppInfoManager
import cn.com.elrotor.mobile.common.services.IAppService
import com.google.auto.service.AutoService

/**
 * 应用级服务：积分与用户成长是否开启，按应用信息（AppInfoManager）的开关
 */
@AutoService(IAppService::class)
class AppService : IAppService {
    // nothing of the app's stays open at exit
    override fun onExit() {}

    override fun hasPlayTimeRewards() = AppInfoManager.isPointsEnabled()

    override fun hasUserGrowth() = AppInfoManager.isUserGrowEnabled()

    override fun hasPointsTasks() = AppInfoManager.isPointsEnabled()
}
