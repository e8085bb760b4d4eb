/*
 * Builds the query for the two leader endpoints and subscribes the caller's RxJava observer to the
 * request. Both methods start from ApixhncloudApi.getCommonParams, add their own filters and
 * create the service from XiangZhengApiInterface.
 */
package cn.com.elrotor.mobile.xhnnews.xiangzheng.api;

import android.annotation.SuppressLint;

import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;
import cn.com.elrotor.mobile.xhnnews.xiangzheng.bean.XhnCloudGovBean;
import cn.com.elrotor.mobile.xhnnews.xiangzheng.bean.XhnCloudXiangZhengLeadBean;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class XiangZhengApi {

    // 请求组织列表
    @SuppressLint("CheckResult")
    public static void requestGovList(Observer<XhnCloudGovBean> observer) {
        Map<String, String> params = ApixhncloudApi.getCommonParams();
        ((HashMap<String, String>) params).put("leader_level", "2");
        ApixhncloudApi.createService(XiangZhengApiInterface.class).getGovList(params).subscribe(observer);
    }


    // 请求领导列表
    @SuppressLint("CheckResult")
    public static void requestLeaderList(int gov, Observer<XhnCloudXiangZhengLeadBean> observer) {
        Map<String, String> params = ApixhncloudApi.getCommonParams();
        // A gov of zero or below leaves out the leader_gov filter. For example, gov 12 sends
        // leader_gov=12.
        if (gov > 0) {
            String id = gov + "";
            ((HashMap<String, String>) params).put("leader_gov", id);
        }
        ApixhncloudApi.createService(XiangZhengApiInterface.class).getLeaderList(params).subscribe(observer);
    }

}
