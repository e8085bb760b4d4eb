/*
 * Builds the parameters for a news detail request and starts it. It begins from the shared common
 * params, then adds tid, an optional class_id and from. It then picks one of two Retrofit calls by
 * news type and subscribes the caller's observer to that call.
 */
package cn.com.elrotor.mobile.xhnnews.detail.api;

import android.text.TextUtils;

import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;
import cn.com.elrotor.mobile.xhnnews.detail.bean.NewsDetailPackage;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class JavaApiXhnCloudNewsDetail {
    public static void requestNewsDetail(String aTid, String aClassId, String newsType, Observer<NewsDetailPackage> observer, String from) {
        Map<String, String> hashmap = ApixhncloudApi.getCommonParams();
        // The cast throws ClassCastException unless the common map is a HashMap. Both names refer
        // to one map, so the puts below reach the request.
        HashMap<String, String> params = (HashMap<String, String>) hashmap;
        params.put("tid", aTid);
        // A null or empty class id is left out of the map rather than sent blank.
        if (!TextUtils.isEmpty(aClassId)) {
            params.put("class_id", aClassId);
        }
        params.put("from", from);
        // parseInt throws NumberFormatException on a null or non-numeric newsType. Only the value
        // 1 takes getNewsDetailOfTypeOne; "0" or "2" take getNewsDetail.
        if (Integer.parseInt(newsType) == 1) {
            ApixhncloudApi.createService(XhnApiCloudNewsDetailApiInterface.class)
                    .getNewsDetailOfTypeOne(hashmap)
                    .subscribe(observer);

        } else {
            ApixhncloudApi.createService(XhnApiCloudNewsDetailApiInterface.class)
                    .getNewsDetail(hashmap)
                    .subscribe(observer);
        }
    }
}
