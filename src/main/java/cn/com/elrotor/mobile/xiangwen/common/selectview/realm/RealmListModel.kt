/*
 * Fetches the realm list for the picker from the network and passes it to the listener as an
 * ArrayList<RealmEntity>. load() sends the optional filters and the stored oauth token.
 * BaseObserver routes the reply back into onSuccess or onFailure. setFilters must run before load
 * for its values to be used. Each successful reply also posts its banner on the RxBus.
 */
package cn.com.elrotor.mobile.xiangwen.common.selectview.realm

import android.annotation.SuppressLint
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.rxbusevent.XwUpdateComplaintImageEvent
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.TsApi
import cn.com.elrotor.mobile.xiangwen.api.XiangWenApiInterface
import cn.com.elrotor.mobile.xiangwen.api.beans.XiangWenRealmBean

@SuppressLint("CheckResult")
class RealmListModel(iBaseModelListener: IBaseModelListener<ArrayList<RealmEntity>>) :
    MvvmBaseModel<XiangWenRealmBean, ArrayList<RealmEntity>>(
        false,
        "xiangwen_realm_list_model",
        null,
        listener = iBaseModelListener
    ) {

    /**
     * Null filter values are passed unchanged to getRealmList.
     */
    private var filterId: String? = null
    private var filterName: String? = null

    override suspend fun load() {
       // The token is read from shared preferences at each load, so a token changed between loads
       // is picked up.
       TsApi.getApiForRxJava(XiangWenApiInterface::class.java)
            .getRealmList(filterId, SharedPreferencesTools.getString("oauth_token"), filterName)
            .subscribe(BaseObserver(this, this))
    }

    override fun onFailure(e: ResponseThrowable) {
        loadFail(e.message)
    }

    override fun onSuccess(t: XiangWenRealmBean, z: Boolean) {
        val list = ArrayList<RealmEntity>()
        // A missing or empty list still produces an empty ArrayList, and the listener is still
        // notified.
        if (t.data?.list.isNullOrEmpty().not()) {
            list.addAll(t.data!!.list!!)
        }
        // This is posted before the listener is notified, with "" when the reply has no banner.
        RxBus.getDefault().post(XwUpdateComplaintImageEvent(t.data?.banner ?: ""))
        notifyResultToListener(t, list, z)
    }

    fun setFilters(filterId: String?, filterName: String?) {
        this.filterId = filterId
        this.filterName = filterName
    }


}
