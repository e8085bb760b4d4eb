package cn.com.elrotor.mobile.common.basicdata.welcome.api

import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi

/**
 * The welcome (launch) ad request.
 */
object WelcomeApi {
    @JvmStatic
    fun requestWelcome(observer: MvvmNetworkObserver<VocBaseResponse>) {
        ApixhncloudApi.createService(WelcomeApiInterface::class.java)
            .getWelcome(ApixhncloudApi.getCommonParams())
            .subscribe(BaseObserver<VocBaseResponse>(null, observer))
    }
}
