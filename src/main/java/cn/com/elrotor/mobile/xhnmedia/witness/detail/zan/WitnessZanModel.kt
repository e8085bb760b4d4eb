/*
 * Sends a like request for one witness item and passes the reply to the listener. setWitnessId
 * stores the id and calls refresh. load puts the id, a status and the device number into the
 * common parameter map and posts it through one of two APIs. The BaseObserver built with this
 * model sends the reply to onSuccess or onError, and both forward it to the listener.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.detail.zan

import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.mobile.common.utils.Tools
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi
import cn.com.elrotor.mobile.xhnmedia.witness.detail.api.WitnessDetailApiInterface

import java.util.HashMap

class WitnessZanModel(iBaseModelListener: IBaseModelListener<VocBaseResponse>) :
    MvvmBaseModel<VocBaseResponse, VocBaseResponse>(false, null, null, listener = iBaseModelListener) {

    val listener: IBaseModelListener<VocBaseResponse> = iBaseModelListener

    @JvmField
    var witnessId: String? = null

    override suspend fun load() {
        val params = ApixhncloudApi.getCommonParams() as HashMap<String, String>
        params["id"] = witnessId ?: ""
        params["status"] = "1"
        params["device_number"] = Tools.getDeviceId()

        // The special-build flag picks XhnRmtApi's postZanRmt, and other builds use
        // ApixhncloudApi's postZan. Both subscribe the same kind of observer, so reply handling is
        // the same for each.
        if (ComposeBaseApplication.isSpecialBuild) {
            XhnRmtApi.getApiForRxJava(WitnessDetailApiInterface::class.java)
                .postZanRmt(params)
                .subscribe(BaseObserver(this, this))
        } else {
            ApixhncloudApi.createService(WitnessDetailApiInterface::class.java)
                .postZan(params)
                .subscribe(BaseObserver(this, this))
        }
    }

    override fun onError(e: ResponseThrowable) {
        loadFail(e.message)
    }

    /**
     * load reads witnessId, so the id is stored before refresh runs. Assigning the JvmField
     * directly does not call refresh.
     */
    fun setWitnessId(witnessId: String?) {
        this.witnessId = witnessId
        refresh()
    }

    override fun onSuccess(t: VocBaseResponse, isFromCache: Boolean) {
        notifyResultToListener(t, t, isFromCache)
    }
}
