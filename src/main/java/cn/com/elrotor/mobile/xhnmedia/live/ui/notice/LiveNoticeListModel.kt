/*
 * Loads one page of live notices. load builds the form fields and posts them through
 * LiveApiInterface. BaseObserver routes the reply to onSuccess or onFailure, and these two hand
 * the outcome to the listener.
 */
package cn.com.elrotor.mobile.xhnmedia.live.ui.notice

import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi
import cn.com.elrotor.mobile.xhnmedia.live.api.LiveApiInterface
import cn.com.elrotor.mobile.xhnmedia.live.bean.LiveNoticeListBean
import cn.com.elrotor.mobile.xhnmedia.live.views.live.LiveListViewModel

/** 直播栏目 moduleId 的直播预告，分页（page 从 0 起） */
class LiveNoticeListModel(
    listener: IBaseModelListener<List<LiveListViewModel>>,
    private val moduleId: String
) : MvvmBaseModel<LiveNoticeListBean, List<LiveListViewModel>>(true, listener = listener) {
    override suspend fun load() {
        // Starts from the shared common parameters and then adds the module and the page. The page
        // comes from pageNumber in the base model, so paging state lives there.
        val map = ApixhncloudApi.getCommonParams()
        map["module_id"] = moduleId
        map["page"] = pageNumber.toString()
        ApixhncloudApi.createService(LiveApiInterface::class.java).getNoticeList(map).subscribe(BaseObserver(this, this))
    }

    override fun onFailure(e: ResponseThrowable) {
        // A failure is reported with the throwable's message.
        loadFail(e.message)
    }

    override fun onSuccess(t: LiveNoticeListBean, isRefresh: Boolean) {
        // A null data list is passed on as an empty one, so the listener always receives a list.
        notifyResultToListener(t, t.data.orEmpty(), isRefresh)
    }
}
