/*
 * Response body whose data carries the RealmEntity choices and a banner string, alongside the
 * common fields inherited from VocBaseResponse.
 */
package cn.com.elrotor.mobile.xiangwen.api.beans;

import java.util.List;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;
import cn.com.elrotor.mobile.xiangwen.common.selectview.realm.RealmEntity;

/**
 * 投诉领域列表和投诉页头图
 */
public class XiangWenRealmBean extends VocBaseResponse {
    public DataBean data;

    public static class DataBean {
        public List<RealmEntity> list;
        public String banner;
    }
}
