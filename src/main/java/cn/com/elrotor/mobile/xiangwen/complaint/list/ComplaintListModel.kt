/*
 * Loads one page of complaints at a time. listType chooses the endpoint: 0, 1, 2, 3 or 4. Only
 * types 0 and 1 send the areaId, realmId and replyStatus filters. Any other listType value sends
 * no request. Each call to load sends the base class pageNumber together with the token stored
 * under "oauth_token". onSuccess turns each complaint into a view model and notifies the listener.
 * updateAreaId and updateRealmId change a filter and reload at once. setReplyStatus does not
 * reload, so a caller must refresh afterwards.
 */
package cn.com.elrotor.mobile.xiangwen.complaint.list

import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.TsApi
import cn.com.elrotor.mobile.xiangwen.api.XiangWenApiInterface
import cn.com.elrotor.mobile.xiangwen.api.beans.XiangWenHomeBean
import cn.com.elrotor.mobile.xiangwen.utils.CommonViewModelConvertUtils

class ComplaintListModel(private val iBaseModelListener: IBaseModelListener<MutableList<BaseViewModel>>,listType: Int, areaId: String,realmId: String) :
    MvvmBaseModel<XiangWenHomeBean, MutableList<BaseViewModel>>(true, null, null, listener = iBaseModelListener) {
    var listType: Int = listType
    var areaId: String = areaId
    var realmId: String = realmId
    /**
     * This starts empty and is sent unchanged on the requests for types 0 and 1.
     */
    private var replyStatus:String = ""

    override suspend fun load() {
        // pageNumber comes from MvvmBaseModel and is sent as a string, so paging is handled by the
        // base class.
        if (listType == 0) {
            TsApi.getApiForRxJava(XiangWenApiInterface::class.java).getComplaintList(
                pageNumber.toString(),
                areaId,
                realmId,
                replyStatus,
                SharedPreferencesTools.getString("oauth_token")
            )
                .subscribe(BaseObserver<XiangWenHomeBean>(this, this))
        } else if (listType == 1) {
            TsApi.getApiForRxJava(XiangWenApiInterface::class.java).getAreaComplaintList(
                pageNumber.toString(),
                areaId,
                realmId,
                replyStatus,
                SharedPreferencesTools.getString("oauth_token")
            )
                .subscribe(BaseObserver<XiangWenHomeBean>(this, this))
        } else if (listType == 2) {
            // Types 2, 3 and 4 send only the page and the token, so area, realm and reply status
            // have no effect for them.
            TsApi.getApiForRxJava(XiangWenApiInterface::class.java).getMyComplaintList(
                pageNumber.toString(),
                SharedPreferencesTools.getString("oauth_token")
            )
                .subscribe(BaseObserver<XiangWenHomeBean>(this, this))
        } else if (listType == 3) {
            TsApi.getApiForRxJava(XiangWenApiInterface::class.java).getLikedComplaintList(
                pageNumber.toString(),
                SharedPreferencesTools.getString("oauth_token")
            )
                .subscribe(BaseObserver<XiangWenHomeBean>(this, this))
        } else if (listType == 4) {
            TsApi.getApiForRxJava(XiangWenApiInterface::class.java).getLatestComplaintList(
                pageNumber.toString(),
                SharedPreferencesTools.getString("oauth_token")
            )
                .subscribe(BaseObserver<XiangWenHomeBean>(this, this))
        }
    }

    override fun onFailure(e: ResponseThrowable) {
        loadFail(e.message)
    }

    override fun onSuccess(t: XiangWenHomeBean, isEnd: Boolean) {
        val list: ArrayList<BaseViewModel> = ArrayList()
        // If the complaint list is null or empty, the list stays empty, but the listener is still
        // notified, so an empty page still reports isEnd.
        if (t?.data?.complaintList != null && t!!.data!!.complaintList!!.size > 0) {
            t!!.data!!.complaintList!!.forEach {
                val viewModel = CommonViewModelConvertUtils.toViewModel(it)
                list?.add(viewModel)
            }
        }
        notifyResultToListener(t, list!!, isEnd)
    }

    /**
     * For example, updateAreaId(12) stores "12" and calls refresh() at once.
     */
    fun updateAreaId(id: Int) {
        areaId = "$id"
        refresh()
    }

    fun updateRealmId(id: Int) {
        realmId = "$id"
        refresh()
    }

    /**
     * This only stores the value. It is sent on the next load, so call refresh() afterwards for it
     * to take effect.
     */
    fun setReplyStatus(isReply:String){
        replyStatus = isReply
    }
}
