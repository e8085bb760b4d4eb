/*
 * Loads one page of the BenBaoLiao list from the cloud API and turns the response into a list of
 * BaseViewModel for the listener. load builds the query map and subscribes with a BaseObserver
 * built from this model, which routes results back to onSuccess or onFailure. onSuccess unwraps
 * the nested data.list.data list and forwards it with the refresh flag to notifyResultToListener.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin.baoliao

import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.benshipin.baoliao.bean.BenBaoLiaoListBean
import cn.com.elrotor.mobile.xhnmedia.live.api.LiveApiInterface

class BenBaoLiaoListModel(
    private val iBaseModelListener: IBaseModelListener<List<BaseViewModel>>
) : MvvmBaseModel<BenBaoLiaoListBean, List<BaseViewModel>>(
    true,
    "",
    null,
    listener = iBaseModelListener,
) {
    override suspend fun load() {
        val map = hashMapOf<String, String>()
        // The `!!` throws if the application instance has not been set before load runs.
        map["appid"] = ComposeBaseApplication.instance!!.resources.getString(R.string.appid)
        // pageNumber comes from the base model, so the page requested follows its paging state.
        map["page"] = pageNumber.toString()
        map["show_type"] = "2"

        ApixhncloudApi.createService(LiveApiInterface::class.java).getBaoLiaoList(map).subscribe(BaseObserver(this,this))
    }

    override fun onFailure(e: ResponseThrowable) {
        loadFail(e.message)
    }

    override fun onSuccess(t: BenBaoLiaoListBean, isRefresh: Boolean) {
        var data = arrayListOf<BaseViewModel>()
        // A null item list leaves data empty, and the listener is still notified with an empty
        // list.
        t.data.list.data?.let {
            if (it.size > 0) {
                data.addAll(it)
            }
        }

        notifyResultToListener(t, data, isRefresh)
    }
}
