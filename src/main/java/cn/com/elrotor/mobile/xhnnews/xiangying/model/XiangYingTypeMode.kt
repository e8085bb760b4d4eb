/*
 * Fetches the columns open for submissions under a column id, wrapping the observer in
 * BaseObserver with null as its first argument, as the focus calls do.
 */
package cn.com.elrotor.mobile.xhnnews.xiangying.model

import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.xhnnews.xiangying.api.XiangYingApi
import cn.com.elrotor.mobile.xhnnews.xiangying.bean.XiangYingTypeBean

/** 可投稿栏目的列表 */
class XiangYingTypeMode {
    fun getTypeList(columnId: String, observer: MvvmNetworkObserver<XiangYingTypeBean>) {
        XiangYingApi.getTypeList(columnId, BaseObserver(null, observer))
    }
}
