/*
 * Builds the query for one page of the complaint list and hands it to ZhengWuApi.getWZList, which
 * delivers the WZPackage to the caller's observer through a BaseObserver wrapper. The query
 * filters by type, organization and type list, and pages with a page number plus lasttime.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.model;

import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.zhengwu.api.ZhengWuApi;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.WZPackage;

import java.util.HashMap;

/**
 * 投诉报料列表的请求：按类型、机构筛选，needUid 时只要当前用户自己的。
 */
public class WZItemModel {
    public WZItemModel() {}

    public WZItemModel(int i) {}

    public void requestItems(int typeId, String orgId, String typeIds, int pageId, String lastTime,
                             boolean needUid, MvvmNetworkObserver<WZPackage> observer) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type_id", String.valueOf(typeId));
        params.put("org_id", orgId);
        params.put("type_ids", typeIds);
        // Integers are sent as decimal strings; for example, typeId 3 becomes "3".
        params.put("page", String.valueOf(pageId));
        params.put("lasttime", lastTime);
        // Without needUid the uid key is left out of the map entirely, not sent empty.
        if (needUid) {
            params.put("uid", SharedPreferencesTools.getUserInfo("uid"));
        }
        ZhengWuApi.getWZList(params, new BaseObserver<>(null, observer));
    }
}
