/*
 * Keeps XhnVideoListModel's behaviour but sends each page request to getBenKePersonalList. The
 * account id and type are fixed at construction, and the page is the base class's current
 * pageNumber, so one instance serves one account and one type.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin.benke.personal.list

import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.xhnmedia.live.api.BenRmtApiInterface
import cn.com.elrotor.mobile.xhnmedia.video.model.XhnVideoListBean
import cn.com.elrotor.mobile.xhnmedia.video.model.XhnVideoListModel

/**
 * 本客个人页的作品（type 为作品类型），按页加载
 */
class BenKePersonalListModel(
    listener: IBaseModelListener<List<BaseViewModel>>,
    private val accountId: String,
    private val type: Int,
) : XhnVideoListModel(listener) {
    override suspend fun request(): NetworkResponse<XhnVideoListBean> =
        XhnRmtApi.instance.getApi(BenRmtApiInterface::class.java).getBenKePersonalList(accountId, type, pageNumber)
}
