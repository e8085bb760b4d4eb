/*
 * Thin layer over XiangYingRmtApiInterface that adds the app id to each read call and subscribes
 * the caller's observer. api and appId are getters, so every call fetches the service again and
 * reads the current channel id. appId needs the application instance to exist, or the !! throws.
 */
package cn.com.elrotor.mobile.xhnnews.xiangying.api

import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.xhnnews.xiangying.bean.XiangYingPackage
import cn.com.elrotor.mobile.xhnnews.xiangying.bean.XiangYingShowBean
import cn.com.elrotor.mobile.xhnnews.xiangying.bean.XiangYingTypeBean
import io.reactivex.Observer

object XiangYingApi {
    private val api get() = XhnRmtApi.getService(XiangYingRmtApiInterface::class.java)
    private val appId get() = ComposeBaseApplication.instance!!.channelId.toString()

    fun getXiangYing(observer: Observer<XiangYingPackage>) {
        api.getXiangYing(appId).subscribe(observer)
    }

    fun getXYShow(page: Int, classId: String, lastTime: String, observer: Observer<XiangYingShowBean>) {
        api.getXYShow(page, classId, lastTime, appId).subscribe(observer)
    }

    fun getTypeList(columnId: String, observer: Observer<XiangYingTypeBean>) {
        api.getTypeList(columnId, appId).subscribe(observer)
    }
}
