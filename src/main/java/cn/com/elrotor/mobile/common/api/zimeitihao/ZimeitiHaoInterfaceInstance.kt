package cn.com.elrotor.mobile.common.api.zimeitihao

import cn.com.elrotor.mobile.network.xhn.XhnRmtApi

/**
 * 自媒体号接口（在融媒服务器上）
 */
object ZimeitiHaoInterfaceInstance {
    @JvmStatic
    fun getInterface(): ZimeitiHaoInterface = XhnRmtApi.getApiForCoroutine(ZimeitiHaoInterface::class.java)
}
