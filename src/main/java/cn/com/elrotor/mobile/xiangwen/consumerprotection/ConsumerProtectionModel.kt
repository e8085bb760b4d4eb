/*
 * Fetches a list of realm entries from the network and turns it into the list handed to the
 * listener. load() starts the request and gives this model to a BaseObserver, and onSuccess or
 * onFailure then handle the outcome. A non-empty result is passed on with an extra "全部" entry in
 * front, and a failed request goes to loadFail with the error message.
 */
package cn.com.elrotor.mobile.xiangwen.consumerprotection

import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.TsApi
import cn.com.elrotor.mobile.xiangwen.api.XiangWenApiInterface
import cn.com.elrotor.mobile.xiangwen.api.beans.XiangWenRealmBean
import cn.com.elrotor.mobile.xiangwen.common.selectview.realm.RealmEntity

class ConsumerProtectionModel(
        val listener: IBaseModelListener<List<RealmEntity>>
) : MvvmBaseModel<XiangWenRealmBean, List<RealmEntity>>(false, null, null, listener = listener) {
    override suspend fun load() {
        TsApi.getApiForRxJava(XiangWenApiInterface::class.java)
                .getRealmList("4", SharedPreferencesTools.getString("oauth_token"),"")
                .subscribe(BaseObserver(this, this))
    }

    override fun onFailure(error: ResponseThrowable) {
        loadFail(error.message)
    }

    override fun onSuccess(response: XiangWenRealmBean, fromCache: Boolean) {
        val list = ArrayList<RealmEntity>()
        // The list stays empty when data, its list, or the list itself is missing or empty, so no
        // "全部" entry is added and the listener still gets an empty list.
        if (!response.data?.list.isNullOrEmpty())
        {
            // This synthetic entry has an empty id and always takes index 0. For example, three
            // realms from the server become four entries, with "全部" first.
            val realmEntity= RealmEntity()
            realmEntity.name="全部"
            realmEntity.id = ""
            list.add(realmEntity)
            // The non-null assertions hold because the check above already ruled out a null data
            // or list.
            list.addAll(response.data!!.list!!)
        }

        notifyResultToListener(response,list, fromCache)
    }
}
