package cn.com.elrotor.mobile.wxhn.statistical

import cn.com.elrotor.mobile.common.services.MonitorParams
import cn.com.elrotor.mobile.common.services.SPIInstance

/** The app's statistics entry for its own modules: events go to the monitor service. */
object MonitorManagerImpl {
    fun onEvent(eventId: String, params: MonitorParams) {
        SPIInstance.getMonitorService().onEvent(eventId, params)
    }
}
