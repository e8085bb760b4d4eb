/*
 * Wenzheng search response: the base response fields plus data, which holds lasttime and the item
 * list.
 */
package cn.com.elrotor.mobile.xhnsearch.api.beans;

import java.util.List;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;

/**
 * 政务搜索的一页结果；lasttime 随后续页一并发回
 */
public class WZPackage extends VocBaseResponse {
    public Data data;

    public static class Data {
        public String lasttime;
        public List<Wenzheng_item> data;

        public List<Wenzheng_item> getData() {
            return data;
        }
    }
}
