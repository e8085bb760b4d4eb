/*
 * Sends a new complaint through addComplaint. It takes an RxJava API instance from TsApi and
 * passes the caller's fields together with a constant "1" first argument and the stored
 * "oauth_token". It then subscribes the caller's BaseObserver, so the result and any error reach
 * only that observer.
 */
package cn.com.elrotor.mobile.xiangwen.complaint

import android.annotation.SuppressLint
import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.TsApi
import cn.com.elrotor.mobile.xiangwen.api.XiangWenApiInterface

/**
 * subscribe's return value is dropped, so the subscription cannot be disposed from this class.
 */
@SuppressLint("CheckResult")
class XiangWenAddComplaintModel {

    /**
     * 调用提交投诉的接口
     */
    fun submitComplaint(
        title: String,
        content: String,
        name: String,
        mobile: String,
        realmId: String,
        areaId: String,
        allowContact: String,
        unit: String,
        photo: String,
        video: String,
        tsFrom: String,
        callbackInterface: BaseObserver<VocBaseResponse>
    ) {
        // A fresh API proxy is fetched on every submit.
        val xiangWenApiInterface = TsApi.getApiForRxJava(XiangWenApiInterface::class.java)

        xiangWenApiInterface.addComplaint(
            "1",
            title,
            content,
            name,
            mobile,
            realmId,
            areaId,
            allowContact,
            unit,
            photo,
            video,
            SharedPreferencesTools.getString("oauth_token"),
            tsFrom
        ).subscribe(callbackInterface)
    }



}
