/*
 * Requests a topic package from the cloud API: adds the classid and source to the common
 * parameters, builds the service call and subscribes the caller's observer to it.
 */
package cn.com.elrotor.mobile.xhnnews.zhuanti.api;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;
import cn.com.elrotor.mobile.xhnnews.zhuanti.bean.XhnCloudZhuantiPackage;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class ZhuantiApi {
    /**
     * 获取专题Api
     *
     * @param id       专题的 classid
     * @param observer 结果回调
     * @param from     来源
     */
    public static void requestZhuantiPackage(String id, Observer<VocBaseResponse>
            observer, String from) {
        Map<String, String> params = ApixhncloudApi.getCommonParams();
        // The cast succeeds only if getCommonParams returns a HashMap; the same map object is then
        // handed to the service.
        HashMap<String, String> hashParams = (HashMap<String, String>) params;
        hashParams.put("classid", id);
        hashParams.put("from", from);
        Observable<XhnCloudZhuantiPackage> call = ApixhncloudApi.createService(ApixhncloudZhuantiApiInterface.class)
                .getZhuantiPackage(params);
        // When no call is created, nothing is subscribed and the observer is never notified.
        if (null != call) {
            call.subscribe(observer);
        }
    }
}
