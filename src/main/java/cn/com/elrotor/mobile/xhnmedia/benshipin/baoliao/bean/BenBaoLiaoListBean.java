/*
 * Adds the nested page shape to VocBaseResponse's fields. Each level starts null, so readers check
 * data, list and list.data in turn.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin.baoliao.bean;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;

import java.util.List;

/**
 * 爆料列表（baoliao/getList）的返回：data.list.data 是这一页的爆料
 */
public class BenBaoLiaoListBean extends VocBaseResponse {
    public Data data;

    public static class Data {
        public Page list;
    }

    public static class Page {
        public List<BenBaoLiaoListItem> data;
    }
}
