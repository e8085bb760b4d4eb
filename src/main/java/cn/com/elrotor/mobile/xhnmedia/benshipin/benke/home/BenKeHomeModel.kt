/*
 * Reuses XhnVideoListModel and only swaps the request. Each call asks
 * BenRmtApiInterface.getBenKeHomeList for the inherited pageNumber, so the paging state lives in
 * the base class.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin.benke.home

import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.xhnmedia.live.api.BenRmtApiInterface
import cn.com.elrotor.mobile.xhnmedia.video.model.XhnVideoListBean
import cn.com.elrotor.mobile.xhnmedia.video.model.XhnVideoListModel

/**
 * 本客首页的视频，按页加载
 */
class BenKeHomeModel(listener: IBaseModelListener<List<BaseViewModel>>) : XhnVideoListModel(listener) {
    override suspend fun request(): NetworkResponse<XhnVideoListBean> =
        XhnRmtApi.instance.getApi(BenRmtApiInterface::class.java).getBenKeHomeList(pageNumber)
}
